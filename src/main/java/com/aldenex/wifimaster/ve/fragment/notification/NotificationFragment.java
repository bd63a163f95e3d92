/*
 * Fragment that plays a Lottie animation and, once the animation ends, asks the hosting
 * NotificationManageActivity to show the clean fragment. initViews builds a single listener whose
 * only real work is in onAnimationEnd, and getLayoutId supplies the layout id for the fragment.
 * The calls guarded by Flags.enabled run around those steps and do not feed into them.
 */
package com.aldenex.wifimaster.ve.fragment.notification;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BlurFragment;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.db.DatabaseProbe;
import com.aldenex.wifimaster.ve.ay.NotificationManageActivity;
import featureflags.Flags;

public class NotificationFragment extends BlurFragment {

    /**
     * Set by NotificationFragment_ViewBinding; it must already be bound when initViews runs, or
     * addAnimatorListener throws a NullPointerException.
     */
    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.probeRuntime();
        }
        LottieAnimationView lottieAnimationView = this.mLottieAnimationView;
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener(){
            // Cancel, repeat and start need no action, because the fragment switch happens only
            // when the animation ends.
            public void onAnimationCancel(Animator animation) {}
            
            // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled
            // animation still switches to the clean fragment.
            public void onAnimationEnd(Animator animation) {
                // Nothing is done if the fragment has detached before the animation ends.
                FragmentActivity fragmentActivity = NotificationFragment.this.getActivity();
                if (fragmentActivity == null) {
                    return;
                }
                if (Flags.enabled) {
                    DatabaseProbe.formatDateAndReadResource();
                    com.aldenex.wifimaster.common.DeviceProbe.propsDisableHash();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeThreadStacksAndHash();
                }
                ((NotificationManageActivity)fragmentActivity).showCleanFragment();
                if (Flags.enabled) {
                    ApiWarmup.warmUp();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.readDefaultLocale();
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
                }
            }
            
            public void onAnimationRepeat(Animator animation) {}
            
            public void onAnimationStart(Animator animation) {}
        };
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.probe.SystemProbe.probeHashNull();
            com.aldenex.wifimaster.function.daemon.PkgProbe.probeEnvironment();
        }
        // Each call to initViews adds one more listener, so a second call on the same view would
        // trigger the switch twice.
        lottieAnimationView.addAnimatorListener(animatorListener);
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState();
            com.aldenex.wifimaster.core.shared.system.RuntimeProbe.probePackages();
            PlatformProbe.probePlatform();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

}
