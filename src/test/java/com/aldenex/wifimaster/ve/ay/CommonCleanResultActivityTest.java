package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.lib.common.utils.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonCleanResultActivityTest {

    private CommonCleanResultActivity open(long cleanSize) {
        DeepCleanActivity host = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        CommonCleanResultActivity.startFrom(host, cleanSize, AdScene.NATIVE_INTERNAL.getAdSceneDesc(),
                CommonCleanResultFragment.DEEP_CLEAN_TYPE);
        Intent intent = shadowOf(host).getNextStartedActivity();
        CommonCleanResultActivity result = Robolectric.buildActivity(CommonCleanResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void showsTheSizeFreed() {
        CommonCleanResultActivity result = open(3L * 1024 * 1024);
        TextView title = result.findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains(SizeFormatter.format(3L * 1024 * 1024)));
        TextView subtitle = result.findViewById(R.id.tv_subtitle);
        assertEquals(result.getString(R.string.clean_result_completed_subtitle), subtitle.getText().toString());
    }

    @Test
    public void withNothingFreedShowsTheCompletedTitle() {
        CommonCleanResultActivity result = open(0);
        TextView title = result.findViewById(R.id.tv_title);
        assertEquals(result.getString(R.string.clean_result_completed_title), title.getText().toString());
    }
}
