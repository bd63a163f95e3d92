/*
 * Settings screen with a header bar and one on/off switch image for notifications. initData styles
 * the status bar, pads the header below it, makes the header's left icon close the screen and
 * forces the switch to on. Each tap on the switch flips a private boolean and swaps the drawable
 * to match. The state lives only in that field, so it is back to on whenever initData runs again.
 * startSelf opens the screen from another activity.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import clean.CleanTask;

import com.hopenebula.status.ObfRunner;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.base.BaseHelper;
import com.aldenex.wifimaster.constant.ConstantRegistry;
import com.aldenex.wifimaster.core.CoreManager;
import com.aldenex.wifimaster.core.check.CheckTask;
import com.aldenex.wifimaster.core.device.DeviceState;
import com.aldenex.wifimaster.core.env.EnvState;
import com.aldenex.wifimaster.core.misc.MiscTasks;
import com.aldenex.wifimaster.core.state.StateTracker;
import com.aldenex.wifimaster.db.DbTask;
import com.aldenex.wifimaster.db.test.TestDao;
import com.aldenex.wifimaster.function.node.NodeManager;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.util.UtilTask;
import com.aldenex.wifimaster.util.config.ConfigLoader;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.view.adapter.AdapterState;
import com.aldenex.wifimaster.ve.ay.ad.AdStateProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class NotificationSettingActivity extends BaseActivity {

    /**
     * Must be bound before initData runs, since initData dereferences it for the padding and the
     * back click.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @Override
    protected boolean isStatusBarEnabled() {
        // Reports false, and initData then sets the status bar up itself through StatusBarUtil and
        // StatusBarUtils.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (Flags.enabled) { CheckTask.prepare(); }
        // Sets the status bar to color 0, which is fully transparent, with no added alpha tint;
        // setLightMode then asks for dark status bar icons to suit a light background.
        StatusBarUtil.setColor(this, 0, 0);
        if (Flags.enabled) { MiscTasks.load(); }
        StatusBarUtil.setLightMode(this);
        if (Flags.enabled) { DeviceState.read(); EnvUtils.detect(); UtilTask.execute(); EnvState.check(); NodeManager.refresh(); }
        // Adds top padding the height of the status bar to the header, so the header's content is
        // not covered by the transparent bar.
        StatusBarUtils.addStatusBarPadding(this, mHeaderView);
        if (Flags.enabled) { ConfigLoader.load(); ConstantRegistry.init(); EnvState.update(); }
        if (Flags.enabled) { ObfRunner.stop(); DbTask.open(); }
        // Only the left icon is handled; tapping it finishes the activity, acting as a back
        // button.
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
                if (Flags.enabled) { BaseHelper.release(); }
            }
        });
        if (Flags.enabled) { SystemProbe.record(); CoreManager.init(); BaseHelper.update(); }
        // Runs at the end of setup, so the switch always opens showing on, whatever was toggled
        // earlier.
        showSwitchOn();
        if (Flags.enabled) { AdapterState.reset(); }
    }

    /**
     * Opens this screen with an explicit intent and no extras, using the caller's startActivity.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, NotificationSettingActivity.class);
        if (Flags.enabled) { ObfRunner.prepare(); TestDao.query(); AdStateProbe.refresh(); }
        activity.startActivity(intent);
        if (Flags.enabled) { BaseHelper.init(); MiscTasks.tick(); }
    }

    /**
     * Sets the state to true and the matching drawable. The ternary always picks the on icon here,
     * but it keeps the image tied to the field.
     */
    private void showSwitchOn() {
        switchOn = true;
        mBtnSwitch.setImageResource(
                switchOn ? R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off
        );
        if (Flags.enabled) { AdapterState.sync(); ObfRunner.run(); StateTracker.track(); }
    }

    /**
     * Current switch state. Only this field and the drawable track it, and nothing here stores it.
     */
    private boolean switchOn;

    @BindView(R.id.btn_switch)
    ImageView mBtnSwitch;

    /**
     * Flips the state and redraws. Starting from on, one tap gives off with ic_setting_switch_off,
     * and a second tap returns to on. It is reached through the binding's debouncing listener.
     */
    @OnClick(R.id.btn_switch)
    public void onClick(View view) {
        switchOn = !switchOn;
        mBtnSwitch.setImageResource(
                switchOn ? R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off
        );
        if (Flags.enabled) { ActivityTasks.update(); CleanTask.scan(); CleanTask.clean(); DbTask.close(); MiscTasks.flush(); }
    }
}
