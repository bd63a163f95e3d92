/*
 * Shows the CCTV detection screen's Lottie animation and, once that animation finishes, asks the
 * hosting CctvDetectActivity to show its result. initViews runs the base setup first. It then
 * builds an animator listener whose only working callback is onAnimationEnd and adds it to the
 * bound animation view. CctvDetectFragment_ViewBinding fills that view field from the layout.
 * Calls guarded by FeatureFlags.enabled sit between these steps and return nothing the fragment
 * uses.
 */
package com.aldenex.wifimaster.ve.fragment.cctv;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BlurFragment;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.ViewModelProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.CctvDetectActivity;
import com.aldenex.wifimaster.ve.fragment.SystemProbe;
import app.FeatureFlags;

public class CctvDetectFragment extends BlurFragment {
    /**
     * Filled by CctvDetectFragment_ViewBinding from R.id.lottie_animation and set back to null by
     * its unbind, so it may only be used between those two points.
     */
    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cctv_detect;
    }

    @Override
    protected void initViews(View view) {
        // Base-class setup runs before mLottieAnimationView is touched below.
        super.initViews(view);

        // Probe calls in these blocks only run while the feature flag is set
        if (FeatureFlags.enabled) {
            clean.ChannelCleaner.clearChannels();
            AdapterProbe.probeSystemState();
            ViewModelProbe.probeResourceStream();
            ApiWarmup.probeSockets();
            com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads();
        }

        // Only onAnimationEnd does any work; the start, cancel and repeat callbacks are empty but
        // are still required by the interface.
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Nothing is done if the fragment is detached when the animation ends.
                // The cast below throws ClassCastException for any other host.
                FragmentActivity activity = getActivity();
                // getActivity returns null once the fragment has left its activity, and an
                // animation can still end after that.
                if (activity == null) {
                    return;
                }

                // The flag-gated calls on both sides of showResult run on the same thread as the
                // callback, in the order written, before and after the result is shown.
                if(FeatureFlags.enabled){
                    SystemProbe.getCurrentThread();
                    com.aldenex.wifimaster.common.channel.EnvProbe.clearChannelState();
                    com.aldenex.wifimaster.cleanup.DecoyProbes.probeUuidHash();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidAndDates();
                }

                ((CctvDetectActivity) activity).showResult();

                if(FeatureFlags.enabled){
                    com.aldenex.wifimaster.core.CoreProbe.disableWarningsOnly();
                    ViewModelProbe.probeUuidAndPackage();
                    com.hopenebula.status.PlatformProbes.printSystemState();
                }



            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

        if(FeatureFlags.enabled){
           ViewModelProbe.prepareAnimation();
        }

        // addAnimatorListener adds to any listeners already registered rather than replacing them.
        // Nothing in this method starts the animation, so onAnimationEnd fires only when something
        // else plays it.
        mLottieAnimationView.addAnimatorListener(listener);

        if (FeatureFlags.enabled) {
            SystemInfoProbe.listPackagesAndHash();
            com.aldenex.wifimaster.core.model.EventLogger.readLocale();
            ApiWarmup.warmUpCache();
            com.aldenex.wifimaster.db.DbProbe.supportedOptionsAndDisable();
        }
    }
}
