package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.PolicyUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void eachPolicyRowOpensItsPageWithTheRowTitle() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());

        String[] urls = {
                PolicyUrls.getUserAgreementUrl(activity),
                PolicyUrls.getPrivacyPolicyUrl(activity),
                "https://cdn.policy.example/html/policy/technicalMeasuresForPrivacyProtection.html",
                "https://cdn.policy.example/html/policy/productPrivacyProtectionGuide.html",
                "https://cdn.policy.example/html/policy/privacyValues.html"};
        int[] titles = {R.string.user_agreement, R.string.privacy_policy, R.string.setting_extra_1,
                R.string.setting_extra_2, R.string.setting_extra_3};
        for (int i = 0; i < urls.length; i++) {
            assertFalse(urls[i] == null || urls[i].isEmpty());
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(urls[i], started.getStringExtra(WebViewActivity.URL_EXTRA_KEY));
            assertEquals(activity.getString(titles[i]), started.getStringExtra("key_title"));
        }
        // The header's back arrow closes the page.
        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
