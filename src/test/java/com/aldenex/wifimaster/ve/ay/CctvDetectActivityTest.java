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
}
