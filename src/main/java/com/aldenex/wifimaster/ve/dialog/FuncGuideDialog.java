package com.aldenex.wifimaster.ve.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.eventbus.EventBusHelper;
import app.eventbus.TaggedValue;

import com.lib.common.base.BaseDialogFragment;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.FuncGuideHelper;
import com.wifimanager.WifiControllerImpl;

/**
 * After a feature finishes, offers the next feature the user has not been guided to yet. The
 * action posts the feature's entry key (code 267), which MainActivity opens.
 */
public class FuncGuideDialog extends BaseDialogFragment {

    private static final String KEY_GUIDE = "guide_key";

    ImageView mIvBanner;
    TextView mTvTitle;
    TextView mTvDesc;
    TextView mTvAction;

    private String guideKey;

    /**
     * Shows nothing while FuncGuideHelper's switch, daily count or interval says no.
     *
     * @param from entry key of the feature that just finished
     */
    public static void show(AppCompatActivity activity, String from) {
        if (!FuncGuideHelper.shouldShowGuide()) {
            return;
        }
        String guideKey = FuncGuideHelper.findPendingKey(from);
        FuncGuideDialog dialog = new FuncGuideDialog();
        Bundle args = new Bundle();
        args.putString(KEY_GUIDE, guideKey);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager());
        FuncGuideHelper.recordGuideShown(guideKey);
        FuncGuideHelper.showGuide(guideKey);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_func_guide;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        guideKey = getArguments() == null ? null : getArguments().getString(KEY_GUIDE);
        if (guideKey == null) {
            return;
        }
        switch (guideKey) {
            case "key_main_entry_cooling":
                bind(R.drawable.ic_home_cooldown, R.string.main_cooling_title, getString(R.string.main_cooling_desc));
                break;
            case "key_main_entry_deep_clean":
                bind(R.drawable.ic_home_deepclean, R.string.deep_clean_title, getString(R.string.main_deep_clean_desc));
                break;
            case "key_main_entry_speedup":
                bind(R.drawable.ic_home_speedup, R.string.main_booster_title, getString(R.string.main_booster_desc));
                break;
            case "key_entry_speed_test":
                bind(R.drawable.ic_home_tool_netspeed, R.string.notification_speed_test, getString(R.string.main_network_desc, 50));
                break;
            case "key_entry_wifi_anti_rub":
                bind(R.drawable.ic_shortcut_fangcengwang, R.string.notification_anti_rub,
                        getString(R.string.wifi_anti_rub_result_subtitle, WifiControllerImpl.getCurrentSsid(requireContext())));
                break;
        }
    }

    private void bind(int bannerRes, int titleRes, CharSequence desc) {
        mIvBanner.setImageResource(bannerRes);
        mTvTitle.setText(titleRes);
        mTvDesc.setText(desc);
    }

    public void onAction() {
        FuncGuideHelper.clickGuide(guideKey, true);
        EventBusHelper.post(new TaggedValue<>(267, guideKey));
        dismiss();
    }

    /**
     * A tap outside the card counts as declining the guide.
     */
    public void onMisClick() {
        FuncGuideHelper.clickGuide(guideKey, false);
        dismiss();
    }

    public void onClose() {
        FuncGuideHelper.closeGuide(guideKey);
        dismiss();
    }
}
