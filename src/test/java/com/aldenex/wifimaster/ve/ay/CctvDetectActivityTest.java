package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.cctv.CctvDetectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import org.robolectric.android.controller.ActivityController;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CctvDetectActivityTest {

    @Test
    public void detectionRunsThenTheResultPageIsShown() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CctvDetectActivity.start(caller, true);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CctvDetectActivity activity = Robolectric.buildActivity(CctvDetectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_detect) instanceof CctvDetectFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_result);
        // the result covers the page where detection was, not its lower half
        View shown = activity.findViewById(R.id.fragment_result);
        assertTrue(shown.getHeight() > 0 && shown.getTop() == activity.findViewById(R.id.fragment_detect).getTop());
        assertTrue(result instanceof CommonCleanResultFragment);
        TextView title = result.requireView().findViewById(R.id.tv_title);
        assertEquals(Html.fromHtml(activity.getString(R.string.cctv_result_title)).toString(), title.getText().toString());
    }

    @Test
    public void recreatingTheScreenKeepsOneDetectionAndOneResult() {
        for (boolean needDetect : new boolean[]{true, false}) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CctvDetectActivity.start(caller, needDetect);
            ActivityController<CctvDetectActivity> controller = Robolectric.buildActivity(CctvDetectActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments();
            assertEquals(needDetect ? 1 : 0, shown.stream().filter(f -> f instanceof CctvDetectFragment).count());
            assertEquals(1, shown.stream().filter(f -> f instanceof CommonCleanResultFragment).count());
        }
    }

    @Test
    public void theDetectionAnimationEndingAfterTheUserLeftShowsNothing() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CctvDetectActivity.start(caller, true);
        ActivityController<CctvDetectActivity> controller = Robolectric.buildActivity(CctvDetectActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        LottieAnimationView lottie = controller.get().findViewById(R.id.lottie_animation);
        // the user leaves; the animation then starts as Lottie's queued play does when its
        // composition arrives after the view has left the window
        controller.pause().stop().destroy();
        ((LottieDrawable) lottie.getDrawable()).playAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
