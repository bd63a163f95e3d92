/*
 * Shows the list of apps found by a cooling scan and, when the cooling button is pressed, slides
 * each visible row off to the left in a staggered animation, then empties the list and reports
 * zero results. The list comes from an activity-scoped AppListViewModel: initViews subscribes to
 * its appList, passing each emission into the items field and the adapter. When the auto-cooling
 * argument is true, each emission also posts a task that pulses the button and then calls onClick
 * itself. A tag set on the button the first time onClick runs makes every later click, manual or
 * automatic, return early. Calls inside Flags.enabled checks run only when that flag is set, and
 * none of their results are used here.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.AppHooks;
import app.Flags;
import clean.ChannelCleaner;
import com.hopemobi.ak.AkProbes;
import com.hopenebula.status.ObfProbes;
import com.lib.common.base.BlurFragment;
import com.aldenex.wifimaster.AppProbes;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.ConstantProbes;
import com.aldenex.wifimaster.core.CoreProbes;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.core.boost.BoostProbes;
import com.aldenex.wifimaster.core.cache.CacheProbes;
import com.aldenex.wifimaster.core.cpu.CpuProbes;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.core.memory.MemoryProbes;
import com.aldenex.wifimaster.core.net.NetProbes;
import com.aldenex.wifimaster.core.net.speed.SpeedProbes;
import com.aldenex.wifimaster.core.notice.NoticeProbes;
import com.aldenex.wifimaster.core.safety.SafetyProbes;
import com.aldenex.wifimaster.core.safety.guard.GuardProbes;
import com.aldenex.wifimaster.core.storage.StorageProbes;
import com.aldenex.wifimaster.scan.viewmodel.AppListViewModel;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.data.DataProbes;
import com.aldenex.wifimaster.model.PackageEntry;
import com.aldenex.wifimaster.data.local.LocalProbes;
import com.aldenex.wifimaster.data.remote.RemoteProbes;
import com.aldenex.wifimaster.data.store.StoreProbes;
import com.aldenex.wifimaster.db.DbProbes;
import com.aldenex.wifimaster.db.test.TestProbes;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonProbes;
import com.aldenex.wifimaster.function.free.FreeProbes;
import com.aldenex.wifimaster.function.node.NodeProbes;
import com.aldenex.wifimaster.function.node.route.path.PathProbes;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.function.statistic.StatisticProbes;
import com.aldenex.wifimaster.provider.ProviderProbes;
import com.aldenex.wifimaster.service.ServiceProbes;
import com.aldenex.wifimaster.support.SupportProbes;
import com.aldenex.wifimaster.view.adapter.AdapterProbes;
import com.aldenex.wifimaster.view.adapter.AppListAdapter;
import com.aldenex.wifimaster.ve.ay.ActivityProbes;
import com.aldenex.wifimaster.ve.ay.ad.AdProbes;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbes;
import com.aldenex.wifimaster.ve.dialog.DialogProbes;
import com.aldenex.wifimaster.ve.fragment.cctv.CctvProbes;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;

import java.util.ArrayList;
import java.util.List;

public class CoolingScanResultFragment extends BlurFragment {

    /**
     * Length in milliseconds of each row's slide-out in onClick.
     */
    private static final long ANIMATION_DURATION = 250;

    /**
     * Extra start delay added for each visible row, so the nth row found starts n × 50 ms after
     * the first.
     */
    private static final long STAGGER_DELAY = 50;

    /**
     * Argument key read in initViews; when true, the fragment presses the cooling button itself
     * once the list arrives.
     */
    public static final String ARGS_AUTO_COOLING = "args_auto_cooling";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_cooling)
    TextView mBtnCooling;

    private LinearLayoutManager layoutManager;

    /**
     * Starts as an empty list handed to the adapter, then is replaced by each list the view model
     * emits. onClick uses its size as the loop bound, and the slide-out end listener clears it.
     */
    private List<PackageEntry> items = new ArrayList<>();

    private AppListAdapter adapter;

    /**
     * Holds only the auto-cooling pulse so onDestroy can cancel it; onClick builds its own local
     * set under the same name.
     */
    private AnimatorSet animatorSet;

    private boolean autoCooling;

    /**
     * Obtained through the activity, so it is shared by every fragment of that activity; its
     * resultCount is set to 0 after cooling.
     */
    private AppListViewModel viewModel;

    // Pulses the cooling button and then clicks it once the pulse ends.
    private Runnable autoCoolingTask = new Runnable() {
        @Override
        public void run() {
            if (Flags.enabled) {
                DecoyCalls.check();
                LocalProbes.check();
                ScanProbes.check();
                CoreProbes.check();
                DaemonProbes.check();
            }
            // The field is replaced on every run, so onDestroy can only cancel the most recent
            // pulse.
            animatorSet = new AnimatorSet();
            if (Flags.enabled) {
                DataProbes.check();
                ChannelCleaner.check();
                BoostProbes.check();
                ActivityProbes.check();
                DaemonProbes.check();
            }
            // Both scale animators go 1 → 0.7 → 1, shrinking the button to 70% of its size and
            // back.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mBtnCooling, "scaleX", 1f, 0.7f, 1f);
            if (Flags.enabled) {
                CacheProbes.check();
                DbProbes.check();
                CctvProbes.check();
                ServiceProbes.check();
            }
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mBtnCooling, "scaleY", 1f, 0.7f, 1f);
            if (Flags.enabled) {
                PlatformProbe.check();
                DecoyCalls.ping();
                PlatformProbe.ping();
                FragmentProbes.check();
            }
            if (Flags.enabled) {
                AppHooks.check();
            }
            if (Flags.enabled) {
                SafetyProbes.check();
            }
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (Flags.enabled) {
                        ExitProbes.check();
                        NetProbes.check();
                        DbProbes.ping();
                        SystemInfoProbe.check();
                    }
                    // The click is only simulated while the button field is non-null; onClick then
                    // behaves exactly as if the user had tapped.
                    if (mBtnCooling != null) {
                        onClick(mBtnCooling);
                        if (Flags.enabled) {
                            BoostProbes.ping();
                        }
                    }
                }
            });
            if (Flags.enabled) {
                SystemInfoProbe.ping();
                ChannelCleaner.ping();
                MemoryProbes.check();
            }
            if (Flags.enabled) {
                CoreProbes.check();
                AdapterProbes.check();
                ActivityProbes.ping();
                DaemonProbes.check();
                NodeProbes.check();
            }
            // Playing the X and Y scales together keeps the shrink uniform.
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
            if (Flags.enabled) {
                AkProbes.check();
                DialogProbes.check();
            }
            if (Flags.enabled) {
                DbProbes.poll();
                DataProbes.ping();
                DbProbes.touch();
                CctvProbes.check();
            }
            // Delay and duration set on the set apply to both animators. The pulse waits 2000 ms
            // after the task runs, then takes 400 ms, so the simulated click comes about 2.4 s
            // after the task starts.
            animatorSet.setStartDelay(2000);
            if (Flags.enabled) {
                DbProbes.sync();
            }
            if (Flags.enabled) {
                ScanProbes.ping();
                CctvProbes.ping();
                SpeedProbes.check();
            }
            animatorSet.setDuration(400);
            if (Flags.enabled) {
                GuardProbes.check();
                LocalProbes.ping();
                ConstantProbes.check();
                StoreProbes.check();
                NoticeProbes.check();
            }
            if (Flags.enabled) {
                SafetyProbes.ping();
                ExitProbes.ping();
                GuardProbes.ping();
                AppProbes.check();
                ScanProbes.poll();
            }
            if (Flags.enabled) {
                TestProbes.check();
            }
            // Eases in and out so the pulse starts and ends slowly.
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            if (Flags.enabled) {
                StorageProbes.check();
                PlatformProbe.poll();
                StorageProbes.ping();
                DbProbes.ping();
                ChannelCleaner.poll();
            }
            if (Flags.enabled) {
                ChannelCleaner.touch();
                CacheProbes.ping();
                FragmentProbes.ping();
                CctvProbes.poll();
                ObfProbes.check();
            }
            animatorSet.start();
            if (Flags.enabled) {
                CpuProbes.check();
                FragmentProbes.poll();
                DialogProbes.ping();
                DataProbes.poll();
                ConstantProbes.ping();
            }
        }
    };

    @OnClick(R.id.btn_cooling)
    public void onClick(View v) {
        // The tag is read before anything else, because it decides whether this click does any
        // work.
        Object tag = v.getTag();
        if (Flags.enabled) {
            NetProbes.ping();
            PlatformProbe.touch();
        }
        // A set tag means the cooling animation has already been started.
        if (tag != null) {
            return;
        }

        if (Flags.enabled) {
            NoticeProbes.ping();
            ObfProbes.ping();
        }
        // The tag is set before any animation is built, so a second tap during the slide-out
        // already returns early.
        v.setTag(1);
        if (Flags.enabled) {
            ProviderProbes.check();
        }

        AnimatorSet animatorSet = new AnimatorSet();
        if (Flags.enabled) {
            CctvProbes.ping();
            StorageProbes.poll();
            AdProbes.check();
        }
        List<Animator> animators = new ArrayList<>();
        if (Flags.enabled) {
            StoreProbes.ping();
            AkProbes.ping();
            TestProbes.ping();
        }
        // The delay grows only for views actually found, not for every index, so skipped indices
        // leave no pause in the cascade.
        long delay = 0;
        int i = 0;
        // getChildAt indexes the row views currently attached to the RecyclerView, so indices with
        // no attached view give null and are skipped; only on-screen rows are animated.
        while (true) {
            int count = items.size();
            if (Flags.enabled) {
                DataProbes.touch();
                ConstantProbes.poll();
            }
            if (i > count) {
                break;
            }
            View view = layoutManager.getChildAt(i);
            if (Flags.enabled) {
                LocalProbes.poll();
                ServiceProbes.ping();
                RemoteProbes.check();
                AppProbes.ping();
            }
            if (view != null) {
                // Moving from 0 to -width shifts each row fully out of view to the left.
                int width = layoutManager.getWidth();
                if (Flags.enabled) {
                    DbProbes.tick();
                    NoticeProbes.poll();
                    ExitProbes.poll();
                    NodeProbes.ping();
                }
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, -width);
                if (Flags.enabled) {
                    StoreProbes.poll();
                }
                animator.setDuration(ANIMATION_DURATION);
                if (Flags.enabled) {
                    CoreProbes.ping();
                    DecoyCalls.ping();
                    SystemInfoProbe.poll();
                    StatisticProbes.check();
                }
                // With three visible rows, the delays are 0, 50 and 100 ms and each slide lasts
                // 250 ms, so the whole set finishes at 350 ms.
                animator.setStartDelay(delay);
                if (Flags.enabled) {
                    NodeProbes.poll();
                    BoostProbes.poll();
                }
                delay += STAGGER_DELAY;
                animators.add(animator);
                if (Flags.enabled) {
                    GuardProbes.poll();
                }
            }
            i++;
        }
        // All animators are played together; their individual start delays produce the staggered
        // cascade.
        animatorSet.playTogether(animators);
        if (Flags.enabled) {
            ChatHelper.check();
            ChannelCleaner.ping();
            SafetyProbes.poll();
            PathProbes.check();
            AdProbes.ping();
        }
        if (Flags.enabled) {
            DialogProbes.check();
            ServiceProbes.touch();
            MemoryProbes.poll();
            StorageProbes.tick();
            PlatformProbe.poll();
        }
        // Runs once every row is off screen and replaces the slid-away rows with an empty list.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (Flags.enabled) {
                    NoticeProbes.touch();
                    ConstantProbes.touch();
                }
                if (Flags.enabled) {
                    AdProbes.poll();
                    AppProbes.poll();
                    ActivityProbes.poll();
                    TestProbes.poll();
                    DecoyCalls.poll();
                }
                // The list is cleared before notifyDataSetChanged, so the adapter redraws with
                // whatever data it now holds instead of the moved rows.
                items.clear();
                if (Flags.enabled) {
                    MemoryProbes.ping();
                    AkProbes.poll();
                    FragmentProbes.touch();
                }
                if (Flags.enabled) {
                    AkProbes.touch();
                }
                adapter.notifyDataSetChanged();
                if (Flags.enabled) {
                    PlatformProbe.sync();
                    PlatformProbe.tick();
                }
                if (Flags.enabled) {
                    ProviderProbes.ping();
                    ChannelCleaner.sync();
                    ServiceProbes.poll();
                    NodeProbes.touch();
                    ProviderProbes.poll();
                }
                if (Flags.enabled) {
                    StorageProbes.sync();
                    ScanProbes.touch();
                }
                // postValue publishes zero results to every observer of the shared view model and
                // may be called from any thread.
                viewModel.resultCount.postValue(0);
                if (Flags.enabled) {
                    AppProbes.touch();
                }
            }
        });
        if (Flags.enabled) {
            SystemInfoProbe.touch();
            AkProbes.sync();
            ObfProbes.poll();
        }
        animatorSet.start();
        if (Flags.enabled) {
            StatisticProbes.ping();
            CpuProbes.ping();
            CpuProbes.poll();
            ScanProbes.check();
            SystemInfoProbe.sync();
        }

        // Reached only on the first click, since the tag check returns before this point on later
        // ones.
        PageEventTracker.trackElementClick(AppSaPage.COOLING_DETAIL, "点击立即降温");
        if (Flags.enabled) {
            TestProbes.touch();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cooling_scan_result;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (Flags.enabled) {
            FreeProbes.check();
            SupportProbes.check();
            RemoteProbes.ping();
            AdapterProbes.ping();
        }

        Bundle arguments = getArguments();
        if (Flags.enabled) {
            PlatformProbe.poll();
            ConstantProbes.sync();
            SupportProbes.ping();
            ExitProbes.touch();
        }
        // getArguments is not null-checked, so the fragment must be created with an arguments
        // bundle; if the key is missing, the value is false.
        autoCooling = arguments.getBoolean(ARGS_AUTO_COOLING, false);
        if (Flags.enabled) {
            ConstantProbes.tick();
            CoreProbes.poll();
        }
        FragmentActivity activity = requireActivity();
        if (Flags.enabled) {
            CctvProbes.touch();
            BoostProbes.touch();
        }
        // Scoping to the activity lets this fragment read the same appList and resultCount as
        // other fragments of the activity.
        ViewModelProvider provider = ViewModelProviders.of(activity);
        if (Flags.enabled) {
            TestProbes.tick();
            CctvProbes.touch();
            MemoryProbes.touch();
            ActivityProbes.touch();
            AdProbes.touch();
        }
        viewModel = provider.get(AppListViewModel.class);
        if (Flags.enabled) {
            MemoryProbes.sync();
            SafetyProbes.check();
            StorageProbes.touch();
            DecoyCalls.sync();
            DaemonProbes.check();
        }
        // Each emission replaces items and the adapter data. The lambda uses the adapter created
        // further down; LiveData delivers to it only while the fragment is at least started.
        viewModel.appList.observe(this, packageEntries -> {
            items = packageEntries;
            adapter.setData(packageEntries);
            if (Flags.enabled) {
                TestProbes.warm();
            }
            if (autoCooling) {
                // Posting runs the pulse task later on the main thread rather than inside the
                // callback. Every emission posts it again, but onClick's tag check prevents a
                // second slide-out.
                mBtnCooling.post(autoCoolingTask);
                if (Flags.enabled) {
                    ActivityProbes.sync();
                    DbProbes.prime();
                }
            }
        });
        if (Flags.enabled) {
            CpuProbes.touch();
            ChannelCleaner.touch();
            LocalProbes.sync();
            StoreProbes.touch();
            DbProbes.mark();
        }
        if (Flags.enabled) {
            DialogProbes.touch();
            AkProbes.sync();
        }
        if (Flags.enabled) {
            StorageProbes.warm();
        }
        // Kept in a field because onClick reads its children and width.
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        if (Flags.enabled) {
            CctvProbes.check();
            CoreProbes.poll();
            DbProbes.trace();
            DataProbes.sync();
            SpeedProbes.check();
        }
        if (Flags.enabled) {
            AppHooks.ping();
        }
        // Built with the initial empty items list; later lists reach it through setData.
        adapter = new AppListAdapter(getContext(), R.layout.item_installed_app, items, false);
        if (Flags.enabled) {
            SafetyProbes.ping();
            StoreProbes.sync();
            FreeProbes.ping();
        }
        mRecyclerView.setAdapter(adapter);
        if (Flags.enabled) {
            ConstantProbes.ping();
            NodeProbes.sync();
            SpeedProbes.check();
            ObfProbes.touch();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Flags.enabled) {
            StatisticProbes.poll();
        }

        if (mBtnCooling != null) {
            // Removes a posted pulse task that has not run yet, so it cannot start after
            // destruction.
            mBtnCooling.removeCallbacks(autoCoolingTask);
            if (Flags.enabled) {
                DecoyCalls.touch();
                CoreProbes.check();
                LocalProbes.touch();
            }
        }

        // The field is null if the pulse task never ran; otherwise the pulse is cancelled and its
        // listener dropped.
        if (animatorSet != null) {
            animatorSet.cancel();
            if (Flags.enabled) {
                DbProbes.warm();
                SpeedProbes.ping();
                TestProbes.sync();
                CacheProbes.poll();
            }
            animatorSet.removeAllListeners();
            if (Flags.enabled) {
                DialogProbes.poll();
                StatisticProbes.touch();
            }
        }
    }
}
