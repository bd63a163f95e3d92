/*
 * Shows a notification-cleaning screen that checks whether the app's notification listener access
 * is granted and sets the permission row's activated state, labels and title to match. With access
 * it either plays a cleaning animation or shows the pending notification count, and without it it
 * shows a permission prompt. Tapping the row plays the animation when access exists; otherwise it
 * opens the system notification settings with a guide screen and marks the fragment as waiting, so
 * onResume can re-check access and start OptNotificationService. Count updates arrive as event-bus
 * messages tagged 263 while the fragment is registered between onCreate and onDestroy. Playing the
 * animation posts a message tagged 264, and when the animation ends control passes to the host
 * activity.
 */
package com.aldenex.wifimaster.ve.fragment.notification;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BlurFragment;
import app.eventbus.EventBusHelper;
import app.eventbus.TaggedValue;
import com.lib.common.utils.AppUtils;
import com.to.base.ui.widget.SafeLottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.ve.ay.FreeGuideActivity;
import com.aldenex.wifimaster.ve.ay.NotificationManageActivity;
import sdk.umeng.EventBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationCleanFragment extends BlurFragment {
    @BindView(R.id.cl_permission)
    ConstraintLayout mClPermission;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lottie_animation)
    SafeLottieAnimationView mLottieAnimationView;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_state)
    TextView mTvState;
    /**
     * Set when the user is sent to the settings screen, so onResume runs its access check only
     * after that detour rather than on every ordinary resume.
     */
    private boolean waitingForPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_clean;
    }


    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        Context context = requireContext();
        // The grant is read from the service's static check each time the view is built, so the
        // labels reflect the current state rather than a saved one.
        boolean hasNotificationPermission = OptNotificationService.isNotificationListenerEnabled(context);
        mClPermission.setActivated(hasNotificationPermission);
        mTvAction.setText(hasNotificationPermission ? "立即清理" : "立即开启");
        mTvState.setText(hasNotificationPermission ? "已开启" : "未开启");
        // With access and a count of 0 there is nothing to list, so the animation plays at once
        // and leads on to the result; with access and, say, 5 pending notifications, that 5 is
        // formatted into the HTML title instead.
        if (hasNotificationPermission && OptNotificationService.notificationCount == 0) {
            playCleanAnimation();
        } else if (hasNotificationPermission) {
            mTvTitle.setText(Html.fromHtml(getString(R.string.notification_clear_title, OptNotificationService.notificationCount)));
        } else {
            mTvTitle.setText(Html.fromHtml(getString(R.string.notification_clear_title_permission)));
        }
    }

    @OnClick({R.id.cl_permission})
    public void onAction() {
        Context context = requireContext();
        // Access is checked again on each tap because it may have changed since the view was
        // built.
        boolean hasNotificationPermission = OptNotificationService.isNotificationListenerEnabled(context);
        if (hasNotificationPermission) {
            playCleanAnimation();
        } else {
            requestNotificationPermission();
        }
        // The click is tracked on both paths, whether the animation played or the permission
        // request started.
        PageEventTracker.trackElementClick(AppSaPage.NOTIFICATION_CLEAN_DETAIL, "点击立即清理");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCount(TaggedValue<Integer> eventMessage) {
        // Only messages tagged 263 carry a count; any other tagged integer is ignored, including
        // the 264 this fragment posts itself.
        if (eventMessage.getCode() == 263) {
            mTvTitle.setText(Html.fromHtml(getString(R.string.notification_clear_title, eventMessage.getValue())));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription spans the fragment's whole lifetime rather than just its view's.
        EventBusHelper.register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the permission settings: start the service once access was granted
        if (waitingForPermission) {
            Context context = requireContext();
            String className = OptNotificationService.class.getName();
            boolean isRunning = AppUtils.isServiceRunning(context, className);
            boolean hasNotificationPermission = OptNotificationService.isNotificationListenerEnabled(context);
            // The flag is cleared once the service is seen running or access is granted; until then
            // every resume checks again.
            if (isRunning || hasNotificationPermission) {
                waitingForPermission = false;
                if (hasNotificationPermission) {
                    EventBuilder.create("click_permission_visit_app_succeed").report();
                    // Passing true makes the service start also play the cleaning animation, so a
                    // successful return from settings goes straight to cleaning.
                    startNotificationService(true);
                }
            }
        }
    }

    private void startNotificationService(boolean isVisitApp) {
        Activity activity = requireActivity();
        Context context = requireContext();
        Intent intent = new Intent(context, OptNotificationService.class);
        activity.startService(intent);
        if (isVisitApp) {
            playCleanAnimation();
        }
    }

    private void playCleanAnimation() {
        // Other subscribers receive this tag as the animation begins; this fragment's own handler
        // skips it.
        TaggedValue<Integer> eventMessage = new TaggedValue<>(264);
        EventBusHelper.post(eventMessage);
        // Clearing the old listeners first keeps repeated calls, such as a second tap, from
        // stacking end callbacks that would each call showResultOrAd.
        mLottieAnimationView.removeAllAnimatorListeners();
        mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The host must be a NotificationManageActivity or this cast throws. Nothing is
                // done if the fragment is detached when the animation ends.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                ((NotificationManageActivity) activity).showResultOrAd();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The view is made visible before playing, since it may have been hidden by the layout
        // until a clean starts.
        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.playAnimation();
    }

    private void requestNotificationPermission() {
        FragmentActivity activity = requireActivity();
        // The settings screen is opened first and the guide activity is launched after it, so the
        // guide is started on top of the settings request.
        OptNotificationService.openNotificationSettings(activity);
        activity = requireActivity();
        FreeGuideActivity.startSelf(activity);
        EventBuilder builder = EventBuilder.create("show_notice_clean_Permission");
        builder.report();
        // The flag is set last, after both screens are launched, so the next onResume performs the
        // access check.
        waitingForPermission = true;
    }
}
