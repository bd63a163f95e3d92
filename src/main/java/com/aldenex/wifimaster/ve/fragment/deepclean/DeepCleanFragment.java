/*
 * Runs the deep-clean flow for one file type on top of CommonCleanFragment. newInstance stores the
 * type in the arguments, and onCleanComplete reads it back, takes the activity-scoped
 * FileScanViewModel and observes the selected size and each deleted path before it starts deleting
 * files of that type. Size updates are cached in selectedSize and forwarded to onCleanSizeReady,
 * and each deleted path goes to updateResultText with the current selected total. onCleanPrepare
 * opens the result screen with the cached size and posts to detailClosed, so onCleanComplete must
 * have run first, since only it assigns viewModel. The flow uses no result from the calls inside
 * Flags.enabled blocks.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import app.AppProbe;
import app.Flags;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import clean.CleanProbe;

import com.hopemobi.ak.ProbeCodes;
import com.hopenebula.status.ObfProbe;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.common.CommonProbe;
import com.aldenex.wifimaster.common.io.IoProbe;
import com.aldenex.wifimaster.common.net.NetProbe;
import com.aldenex.wifimaster.common.ui.UiProbe;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.function.antirub.network.AntirubNetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.speed.test.SpeedTestProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.scan.CoreProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.scan.audio.AudioProbe;
import com.aldenex.wifimaster.scan.audio.model.ModelProbe;
import com.aldenex.wifimaster.scan.cache.CacheProbe;
import com.aldenex.wifimaster.scan.engine.loader.LoaderProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.image.ImageProbe;
import com.aldenex.wifimaster.scan.residue.ResidueProbe;
import com.aldenex.wifimaster.scan.task.TaskProbe;
import com.aldenex.wifimaster.scan.video.VideoProbe;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.util.UtilProbe;
import com.aldenex.wifimaster.view.adapter.DeviceProbe;
import com.aldenex.wifimaster.ve.ay.CleanUtils;
import com.aldenex.wifimaster.ve.ay.CommonCleanResultActivity;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.fragment.CommonCleanFragment;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.SystemProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;

/**
 * 深度清理
 */
public class DeepCleanFragment extends CommonCleanFragment {

    /**
     * Holds the last value from selectedSizeLiveData. It stays 0 until the first emission, so
     * onCleanPrepare passes 0 to the result screen if it runs before any size arrives.
     */
    private long selectedSize;
    /**
     * Assigned only in onCleanComplete. The provider is keyed on the activity, so any other
     * fragment of the same activity that asks for FileScanViewModel gets this same instance.
     */
    private FileScanViewModel viewModel;

    /**
     * Bundle key written by newInstance and read back in onCleanComplete.
     */
    private static final String ARG_TYPE = "args_type";

    /**
     * Hands off to the result screen with the last known selected size, the NATIVE_INTERNAL ad
     * scene description and the deep-clean result type, then posts null to detailClosed on the
     * shared view model. It throws NullPointerException if onCleanComplete has not yet assigned
     * viewModel.
     */
    @Override
    public void onCleanPrepare() {
        FragmentActivity activity = getActivity();
        if (Flags.enabled) {
            LoaderProbe.ping();
            UtilProbe.ping();
            NodeProbe.ping();
            SystemProbe.ping();
            SystemProbe.touch();
        }
        if (Flags.enabled) {
            SpeedTestProbe.ping();
        }
        CommonCleanResultActivity.startFrom(
                activity,
                selectedSize,
                AdScene.NATIVE_INTERNAL.getAdSceneDesc(),
                CommonCleanResultFragment.DEEP_CLEAN_TYPE);
        if (Flags.enabled) {
            DbProbe.ping();
        }
        viewModel.detailClosed.postValue(null);
        if (Flags.enabled) {
            CommonProbe.ping();
            ProbeCodes.ping();
        }
    }

    /**
     * Despite its name, this sets up the deletion: it resolves the file type, wires both observers
     * to the shared view model and only then calls deleteFilesOfType, so the observers are in
     * place before the deletion starts.
     */
    @Override
    public void onCleanComplete() {
        Bundle arguments = getArguments();
        if (Flags.enabled) {
            TaskProbe.ping();
        }
        int type;
        if (arguments != null) {
            if (Flags.enabled) {
                CacheProbe.ping();
                NetProbe.ping();
                ScanProbes.ping();
            }
            // With arguments present but no ARG_TYPE entry, Bundle.getInt returns 0, not
            // TYPE_LARGE. TYPE_LARGE is used only when the fragment has no arguments at all.
            type = getArguments().getInt(ARG_TYPE);
            if (Flags.enabled) {
                CacheProbe.touch();
                PlatformProbe.ping();
            }
        } else {
            type = FileScanViewModel.TYPE_LARGE;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, whereas
        // getActivity in onCleanPrepare would return null instead.
        FragmentActivity activity = requireActivity();
        if (Flags.enabled) {
            AntirubNetworkProbe.ping();
            FreeProbe.ping();
            DeviceProbe.ping();
        }
        if (Flags.enabled) {
            CleanUtils.ping();
            ObfProbe.ping();
            DaemonProbe.ping();
            UiProbe.ping();
        }
        viewModel = new ViewModelProvider(activity)
                .get(FileScanViewModel.class);
        if (Flags.enabled) {
            UiProbe.touch();
            ChatHelper.ping();
            ImageProbe.ping();
            DbProbe.touch();
        }
        if (Flags.enabled) {
            TaskProbe.touch();
            LoaderProbe.touch();
        }
        // The fragment is the lifecycle owner, so updates arrive only while it is at least started
        // and stop when it is destroyed. Each new size replaces selectedSize and is then passed on
        // to onCleanSizeReady.
        viewModel.selectedSizeLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long size) {
                if (Flags.enabled) {
                    NetProbe.touch();
                    ServiceProbe.ping();
                }
                selectedSize = size;
                if (Flags.enabled) {
                    AdProbe.ping();
                    ConstantProbe.ping();
                    VideoProbe.ping();
                }
                if (Flags.enabled) {
                    CleanProbe.ping();
                    ProviderProbe.ping();
                    ObfProbe.touch();
                    CoreProbe.ping();
                    AppProbe.ping();
                }
                dispatchSizeReady(DeepCleanFragment.this, size);
                if (Flags.enabled) {
                    ChatHelper.touch();
                    PlatformProbe.touch();
                }
                if (Flags.enabled) {
                    RootProbe.ping();
                }
            }
        });
        if (Flags.enabled) {
            AudioProbe.ping();
        }
        if (Flags.enabled) {
            SystemProbe.tick();
            DialogProbe.ping();
            AudioProbe.poll();
            PlatformProbe.poll();
            SystemProbe.sample();
        }
        // For each deleted path, this reads the view model's selected total at that moment instead
        // of the cached selectedSize and passes both to updateResultText.
        viewModel.deletedPathLiveData.observe(DeepCleanFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                if (Flags.enabled) {
                    ResidueProbe.ping();
                    NetProbe.touch();
                    AntirubNetworkProbe.touch();
                    FreeProbe.touch();
                }
                long size = viewModel.getSelectedTotalSize();
                if (Flags.enabled) {
                    VideoProbe.touch();
                    AdProbe.touch();
                    SystemProbe.poll();
                    AudioProbe.touch();
                }
                dispatchResultText(DeepCleanFragment.this, path, size);
                if (Flags.enabled) {
                    ResidueProbe.touch();
                }
                if (Flags.enabled) {
                    EnvProbe.checkConsole();
                    UtilProbe.touch();
                    AdProbe.poll();
                }
            }
        });
        if (Flags.enabled) {
            ConstantProbe.touch();
        }
        // Starts deleting files of the type chosen above. Progress comes back only through the two
        // observers registered earlier.
        viewModel.deleteFilesOfType(type);
        if (Flags.enabled) {
            NodeProbe.touch();
        }
    }

    @Override
    public AdScene getAdScene() {
        // The ad scene for this fragment itself, which differs from the NATIVE_INTERNAL scene
        // description handed to the result screen in onCleanPrepare.
        return AdScene.INTERACTION_VIDEO_INTERNAL;
    }

    @Override
    public String getFunctionName() {
        return "key_main_entry_deep_clean";
    }

    @Override
    public AppSaPage getStatPage() {
        return AppSaPage.DEEP_CLEAN;
    }

    /**
     * Stores type under ARG_TYPE. Creating the fragment through this method rather than the bare
     * constructor keeps onCleanComplete from falling back to TYPE_LARGE.
     */
    public static DeepCleanFragment newInstance(int type) {
        DeepCleanFragment fragment = new DeepCleanFragment();
        if (Flags.enabled) {
            ResidueProbe.poll();
        }
        Bundle args = new Bundle();
        if (Flags.enabled) {
            DbProbe.poll();
        }
        args.putInt(ARG_TYPE, type);
        if (Flags.enabled) {
            VideoProbe.poll();
            AudioProbe.tick();
            ObfProbe.poll();
            ModelProbe.ping();
        }
        fragment.setArguments(args);
        if (Flags.enabled) {
            SystemInfoProbe.ping();
            SystemInfoProbe.touch();
            SystemInfoProbe.poll();
            AntirubNetworkProbe.poll();
            CoreProbe.touch();
        }
        return fragment;
    }

    /**
     * Static forwarder that the size observer uses to reach the inherited onCleanSizeReady on the
     * given fragment.
     */
    static void dispatchSizeReady(DeepCleanFragment fragment, long size) {
        fragment.onCleanSizeReady(size);
        if (Flags.enabled) {
            ExitProbe.ping();
        }
    }

    /**
     * Static forwarder from the deleted-path observer to the inherited updateResultText, passing
     * the path and the selected total unchanged.
     */
    static void dispatchResultText(DeepCleanFragment fragment, String path, long size) {
        fragment.updateResultText(path, size);
        if (Flags.enabled) {
            LoaderProbe.poll();
            IoProbe.ping();
        }
    }
}
