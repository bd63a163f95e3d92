/*
 * Settings screen with two lists: switch rows (ads and notifications) and link rows (privacy,
 * feedback, about, account cancellation). initData builds both lists and gives each RecyclerView
 * its own adapter and click listener. Switch values are read from and written to the PrefStore
 * named "cleaner_cache", keyed by the row's title resource. The cancellation row opens two dialogs
 * in a chain. Confirming both shows a toast, and three seconds later the task is sent to the
 * background, this screen finishes and an event is posted on the default EventBus.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.ItemViewClickListener;
import com.lib.common.utils.PrefStore;
import com.to.base.common.StatusBarUtils;
import com.to.base.common.ToastUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.FlaggedResourceItem;
import com.aldenex.wifimaster.model.ResourceItem;
import com.aldenex.wifimaster.service.NotificationHelper;
import com.aldenex.wifimaster.view.adapter.SettingsAdapter;
import com.aldenex.wifimaster.view.adapter.SettingsItemAdapter;
import com.aldenex.wifimaster.ve.dialog.ExitDialog;
import com.aldenex.wifimaster.ve.dialog.LogoutDialog;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/***
 * 设置
 */

public class SettingsActivity2 extends BaseActivity {

    /**
     * Set in initData to the same list instance the switch adapter holds, so flags flipped by the
     * click listener are the values that adapter displays.
     */
    private List<FlaggedResourceItem> items;

    @BindView(R.id.tool_bar)
    CommonHeaderView mToolBar;
    @BindView(R.id.rv_push)
    RecyclerView mRvPush;
    @BindView(R.id.rv_more)
    RecyclerView mRvMore;

    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity2.class);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings2;
    }

    private SettingsAdapter adapter;
    /**
     * Opened in the constructor and used for all switch writes; buildSwitchItems reads through a
     * separate handle opened on the same "cleaner_cache" name.
     */
    private PrefStore preferences;

    public SettingsActivity2() {
        this.preferences = PrefStore.open("cleaner_cache");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Status bar colour 0 with alpha 0, dark status icons, and top padding on the header so it
        // is not drawn under the status bar.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.addStatusBarPadding(this, mToolBar);

        mToolBar.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });

        List<FlaggedResourceItem> list = buildSwitchItems();
        items = list;
        adapter = new SettingsAdapter(this, list);
        adapter.setOnItemViewClickListener(switchClickListener);
        mRvPush.setLayoutManager(new LinearLayoutManager(this));
        mRvPush.setAdapter(adapter);

        // The local adapter below shadows the field, so the field keeps the switch adapter that
        // switchClickListener calls notifyItemChanged on.
        List<ResourceItem> moreItems = buildMoreItems();
        BaseRecyclerAdapter<ResourceItem> adapter = new SettingsItemAdapter(this, moreItems);
        adapter.setOnItemViewClickListener(moreClickListener);
        mRvMore.setLayoutManager(new LinearLayoutManager(this));
        mRvMore.setAdapter(adapter);
    }

    /**
     * 一些开关
     */
    private List<FlaggedResourceItem> buildSwitchItems() {
        List<FlaggedResourceItem> itemList = new ArrayList<>();
        PrefStore sp = PrefStore.open("cleaner_cache");
        // Both keys default to true, so with nothing stored yet both switches show as on.
        boolean adFlag = sp.getBooleanOr("sp_key_settings_ad_switch", true);
        FlaggedResourceItem item = new FlaggedResourceItem(R.drawable.ic_setting_ads2, R.string.setting_ad, adFlag);
        itemList.add(item);
        // Row order here is display order: ads first, notifications second.
        item = new FlaggedResourceItem(R.drawable.ic_setting_notification2, R.string.setting_notification, sp.getBooleanOr("sp_key_settings_notification_switch", true));
        itemList.add(item);
        return itemList;
    }

    /**
     * Built at construction but reads the adapter field only on a click, which can only happen
     * after initData has set it.
     */
    private final ItemViewClickListener<FlaggedResourceItem> switchClickListener = (v, position, item) -> {
        item.flagged = !item.flagged;
        View ivSwitch = v.findViewById(R.id.iv_switch);
        ((ImageView) ivSwitch).setImageResource(item.flagged ? R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off);
        adapter.notifyItemChanged(position);
        // Rows are told apart only by their title resource, so a switch row whose title matches
        // neither branch changes on screen but is not stored.
        if (R.string.setting_ad == item.titleRes) {
            this.preferences.setBoolean("sp_key_settings_ad_switch", item.flagged);

        } else if (R.string.setting_notification == item.titleRes) {
            this.preferences.setBoolean("sp_key_settings_notification_switch", item.flagged);

            // The stored value and the notification follow the new flag: turning the switch off
            // writes false, then cancels the notification.
            if (item.flagged) {
                // 打开通知栏弹窗
                NotificationHelper.showNotification();
            } else {
                // 关闭通知栏弹窗
                NotificationHelper.cancelNotification();
            }
        }
    };

    /**
     * 其他
     */
    private List<ResourceItem> buildMoreItems() {
        // Display order follows insertion order: privacy, feedback, about, cancellation.
        List<ResourceItem> itemList = new ArrayList<>();

        ResourceItem privacyItem = new ResourceItem(R.drawable.ic_setting_privacy2, R.string.setting_privacy_manager);
        itemList.add(privacyItem);

        ResourceItem feedbackItem = new ResourceItem(R.drawable.ic_setting_feedback2, R.string.setting_feedback);
        itemList.add(feedbackItem);

        ResourceItem aboutUsItem = new ResourceItem(R.drawable.ic_setting_about2, R.string.setting_about_us);
        itemList.add(aboutUsItem);

        ResourceItem logoutItem = new ResourceItem(R.drawable.ic_setting_cancelaccount2, R.string.setting_logout);
        itemList.add(logoutItem);
        return itemList;
    }

    /**
     * Dispatch is again by title resource; the cancellation row opens dialogs instead of starting
     * an activity.
     */
    private final ItemViewClickListener<ResourceItem> moreClickListener = (v, position, item) -> {
        if (R.string.setting_privacy_manager == item.titleRes) {
            // 隐私管理
            PrivacyMangerActivity.startSelf(this);

        } else if (R.string.setting_feedback == item.titleRes) {
            // 问题反馈
            FeedbackActivity.startSelf(this);

        } else if (R.string.setting_about_us == item.titleRes) {
            // 关于我们
            AboutActivity.startSelf(this);

        } else if (R.string.setting_logout == item.titleRes) {
            showLogoutDialog();
        }
    };

    /**
     * 注销账号Dialog
     */
    private void showLogoutDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        builder = builder.cancelable(true);
        builder = builder.title(getString(R.string.setting_logout));
        builder = builder.message(getString(R.string.setting_logout_desc));
        // The negative button carries the action and the positive button carries "取消", so only
        // onNegative moves the flow forward.
        builder = builder.negativeText("注销");
        builder = builder.positiveText("取消");
        FragmentManager fragmentManager = getSupportFragmentManager();

        AlertDialogFragment.ButtonCallback callback = new AlertDialogFragment.ButtonCallback() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                // Opens the second confirmation dialog, so cancellation needs two confirmations.
                showCancelAccountDialog(); // 注销账号弹窗
            }
        };
        LogoutDialog.show(fragmentManager, builder, callback);
    }

    /**
     * 注销账号
     */
    private void showCancelAccountDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        builder = builder.cancelable(true);
        builder = builder.title(getString(R.string.setting_logout_confirm));
        builder = builder.message(getString(R.string.setting_logout_confirm_desc));
        // Same layout as the first dialog: the negative button is "确认" and the positive button is
        // "取消".
        builder = builder.negativeText("确认");
        builder = builder.positiveText("取消");
        FragmentManager fragmentManager = getSupportFragmentManager();

        AlertDialogFragment.ButtonCallback callback = new AlertDialogFragment.ButtonCallback() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                // The toast shows at once; exitApp delays closing the screen so the toast can be
                // seen first.
                ToastUtils.show(R.string.setting_logout_success);
                exitApp();
            }
        };
        ExitDialog.show(fragmentManager, builder, callback);
    }

    /**
     * 注销账号成功，退出应用
     */
    private void exitApp() {
        // Posted on the header view with a 3000 ms delay. The Runnable runs on the main thread
        // when the delay ends.
        mToolBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // moveTaskToBack(true) sends the whole task to the background even when this
                // activity is not its root. finish() then removes this screen.
                moveTaskToBack(true);
                finish();
                // Event for any EventBus subscribers. It is posted after this screen is told to
                // finish.
                EventBus.getDefault().post(new com.aldenex.wifimaster.core.model.ConfigStub());
            }
        }, 3000L);
    }
}
