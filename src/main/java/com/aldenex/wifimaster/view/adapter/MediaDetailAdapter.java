/*
 * Shows one group of media files in a list. Each row gets the formatted size, a Glide thumbnail
 * loaded from the file path, a play badge when the adapter's type is 5, and a check icon that
 * flips the file's checked flag. The adapter observes two activity-scoped view models. A
 * groupedFiles event whose key equals this adapter's position redraws every row, and a matching
 * resultLiveData event removes the selected files. Tapping a row opens its path in
 * PhotoViewActivity when the media type is 4 and through AppUtils.openFileByPath otherwise, and
 * each check toggle posts the new state to checkViewModel.isLoading.
 */
package com.aldenex.wifimaster.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import clean.ChannelCleaner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DatabaseProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.executor.Utils2;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.route.state.NodeStateProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.model.ModelProbe;
import com.aldenex.wifimaster.model.check.CheckProbe;
import com.aldenex.wifimaster.model.clean.CleanProbe;
import com.aldenex.wifimaster.cleaner.KeyValue;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.model.load.LoadProbe;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.scan.SocketChecks;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.scan.channel.ChannelProbe;
import com.aldenex.wifimaster.scan.common.CommonProbe;
import com.aldenex.wifimaster.scan.diag.Diagnostics;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.runtime.RuntimeProbe;
import com.aldenex.wifimaster.scan.runtime.packages.PackageProbe;
import com.aldenex.wifimaster.scan.state.StateLogger;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.CleanerDetailViewModel;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.ve.ay.PhotoViewActivity;

import java.util.Iterator;
import java.util.List;

public class MediaDetailAdapter extends BaseRecyclerAdapter<FileInfo> {
    /**
     * Host activity, kept for the row-click handler and assigned only in the constructor.
     */
    private Activity activity;
    /**
     * Source of the groupedFiles redraw events and sink for the toggled check state.
     */
    private CleanerDetailViewModel checkViewModel;
    /**
     * Key of the group this adapter shows; view-model events carry a key and act here only when it
     * equals this value.
     */
    private int position;
    /**
     * Media type given at construction; 5 shows the play badge on every row.
     */
    private int type;
    /**
     * Source of resultLiveData events that trigger removal of selected files.
     */
    private ChatCleanViewModel viewModel;

    /**
     * Both view models come from ViewModelProviders.of(activity), so they are scoped to the
     * activity. Every adapter built in that activity shares them, sees every event, and filters by
     * key. The observers use the activity as lifecycle owner, so LiveData drops them when the
     * activity is destroyed.
     */
    public MediaDetailAdapter(FragmentActivity activity, int mediaType, int position, List<FileInfo> list) {
        super(activity, R.layout.item_clean_detail_videoimg, list);
        this.activity = activity;
        this.type = mediaType;
        this.position = position;
        this.viewModel = (ViewModelProviders.of(activity).get(ChatCleanViewModel.class));
        this.checkViewModel = (ViewModelProviders.of(activity).get(CleanerDetailViewModel.class));
        this.checkViewModel.groupedFiles.observe(activity, new Observer<KeyValue>() {
            @Override
            public void onChanged(@NonNull KeyValue cleanUpdateEvent) {
                // position here is the constructor argument captured by the inner class. It holds
                // the same value as the field, which nothing shown reassigns.
                int eventPosition = cleanUpdateEvent.getKey();
                if (FeatureFlags.Flags.enabled) {
                    RootProbe.readPropsAndPackage();
                }
                // For example, with position 2, an event keyed 2 redraws this list and an event
                // keyed 3 is ignored.
                if (eventPosition == position) {
                    MediaDetailAdapter.this.notifyDataSetChanged();
                    if (FeatureFlags.Flags.enabled) {
                        ApiWarmup.probePackages();
                        RootProbe.identityHashAndHashNulls();
                    }
                }
            }
        });
        this.viewModel.resultLiveData.observe(activity, new Observer<KeyValue>() {
            @Override
            public void onChanged(@NonNull KeyValue event) {
                // The key is copied before comparing, so the check uses the same captured group
                // key as the groupedFiles observer.
                int currentPosition = position;
                int eventPosition = event.getKey();
                if (FeatureFlags.Flags.enabled) {
                    Code888.probePackagesDateParse();
                    EnvUtils.logTimestamp();
                    RootProbe.propsDisableHash();
                }
                // A matching result event drops every item whose isSelected() is true from this
                // adapter's list.
                if (currentPosition == eventPosition) {
                    MediaDetailAdapter.this.removeSelected();
                    if (FeatureFlags.Flags.enabled) {
                        ChannelCleaner.cleanChannels();
                        SystemInfoUtils.clearCalendarState();
                        ChannelCleaner.resetChannels();
                    }
                }
            }
        });
        // The clicked position is not used; only the bound item's path matters. mediaType is the
        // captured constructor argument.
        setOnItemClickListener((clickPosition, item) -> {
            // Only type 4 goes to the in-app viewer. Every other type, including 5 (the type that
            // shows a play badge), is handed to AppUtils.openFileByPath with the host activity and
            // the fixed suffix string.
            if (mediaType == 4) {
                Activity hostActivity = MediaDetailAdapter.this.activity;
                String path = item.getPath();
                if (FeatureFlags.Flags.enabled) {
                    SocketChecks.checkSockets();
                    RootProbe.activeCountCalendarYield();
                    FeatureFlags.FlagProbe.listPackagesAndCompile();
                }
                PhotoViewActivity.startWithPath(hostActivity, path);
                if (FeatureFlags.Flags.enabled) {
                    Code888.probeEnvConsole();
                    SystemInfoProbe.probeBuildProps();
                    Code888.probeLocaleIdentity();
                }
            } else {
                String filePath = item.getPath();
                if (FeatureFlags.Flags.enabled) {
                    StateLogger.getDateStamp();
                    Diagnostics.logDiagnostics();
                }
                AppUtils.openFileByPath(activity, filePath, ".to.fileprovider");
                if (FeatureFlags.Flags.enabled) {
                    PlatformProbe.probeDisplay();
                    CleanProbe.probeFuseCalendar();
                    ApiWarmup.prepareWarmup();
                    StatisticProbe.probeStatistics();
                    ChannelCleaner.prepareChannels();
                }
            }
        });
    }

    @Override
    public void convert(CommonViewHolder holder, FileInfo model) {
        bindMediaItem(holder, model);
        if (FeatureFlags.Flags.enabled) {
            DecoyCalls.probeDecoyState();
            PlatformProbes.probeSocketCalendar();
            EventLogger.checkResourceStream();
        }
    }

    public void bindMediaItem(CommonViewHolder viewHolder, final FileInfo f) {
        long fileSize = f.getSize();
        if (FeatureFlags.Flags.enabled) {
            StatisticProbe.probeCounters();
            PlatformProbes.probeSocketState();
            Code888.probeHashCalendarClone();
            EventLogger.checkResourceStream();
        }
        // The size text is rebuilt from the raw byte count on every bind, so a recycled row never
        // keeps the previous file's size.
        String formatSize = SizeFormatter.format(fileSize);
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.dumpAllStackTraces();
            DecoyCalls.probeNullAndConsole();
            StateLogger.checkConsole();
        }
        viewHolder.setText(R.id.tv_size, formatSize);
        if (FeatureFlags.Flags.enabled) {
            EnvUtils.logTimestamp();
            SystemInfoProbe.probeStateDump();
            SystemInfoProbe.readSystemProperties();
            TestProbe.readStreamResource();
        }
        View imgView = viewHolder.findView(R.id.iv_img);
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.cloneCalendarNonNull();
            ChannelProbe.probeChannelState();
        }
        ImageView imageView = (ImageView) imgView;
        Context context = imageView.getContext();
        if (FeatureFlags.Flags.enabled) {
            ApiWarmup.probeCommand();
            EnvUtils.logStartupInfo();
            FeatureFlags.FlagProbe.readPropertiesAndIdentity();
            SystemStateProbe.runCompilerCommand();
        }
        // Glide.with(context) ties the request to the lifecycle of the view's context. into() on
        // the same ImageView cancels any earlier request for it, so a recycled row does not end up
        // with the previous file's thumbnail.
        RequestManager requestManager = Glide.with(context);
        if (FeatureFlags.Flags.enabled) {
            SocketChecks.checkSockets();
            EnvironmentChecks.hashCurrentThread();
            StatisticProbe.probeSessions();
            Code888.probeUuidName();
            ApiWarmup.probeTimeAndUuid();
        }
        String path = f.getPath();
        if (FeatureFlags.Flags.enabled) {
            ModelProbe.probeCalendarAndFuse();
        }
        RequestBuilder<Drawable> requestBuilder = requestManager.load(path);
        if (FeatureFlags.Flags.enabled) {
            Diagnostics.logLoadRequest();
            LoadProbe.probeCompilerDisable();
            EnvironmentChecks.probeResourceStream();
        }
        requestBuilder.into(imageView);
        if (FeatureFlags.Flags.enabled) {
            ScanProbes.disableCompiler();
            ScanProbes.checkConsole();
            TestProbe.parseAndToString();
        }
        View playView = viewHolder.findView(R.id.iv_play);
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.FlagProbe.listPackagesAndCompile();
            Utils2.resetProperty();
            ModelProbe.probeCompilerAndLoader();
            TestProbe.calendarPackagesYield();
        }
        ImageView playImageView = (ImageView) playView;
        // Visibility is set in both branches because rows are recycled; with type 5 every row
        // shows the badge, and with any other type every row hides it.
        if (this.type == 5) {
            playImageView.setVisibility(View.VISIBLE);
            if (FeatureFlags.Flags.enabled) {
                EnvUtils.logTimestamp();
                CheckProbe.listPackages();
            }
        } else {
            playImageView.setVisibility(View.GONE);
            if (FeatureFlags.Flags.enabled) {
                PlatformProbes.probeLocale();
                NodeStateProbe.probeNodeRoutes();
                RuntimeProbe.disableHiddenWarningAndYield();
                DeviceProbe.disableWarningAndRandomUuid();
                PlatformProbe.probeConsoleAndThreads();
            }
        }
        View checkView = viewHolder.findView(R.id.iv_check);
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probePackages();
            CleanProbe.probeResourceCommand();
        }
        final ImageView checkImageView = (ImageView) checkView;
        // A new listener replaces the old one on every bind. f is the item bound to this row, so a
        // tap on a recycled row acts on the file it currently shows.
        checkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle state is kept in FileInfo's checked flag, and each tap flips it. The
                // icon is changed before the model, so the tap shows at once. notifyDataSetChanged
                // then rebinds every row from the model.
                boolean selected = f.isChecked();
                if (FeatureFlags.Flags.enabled) {
                    NodeStateProbe.probeNodeState();
                    CleanProbe.probeUuidFuse();
                    ChannelProbe.dispatchChannel();
                }
                boolean modelSelected = !selected;
                updateCheckIcon(checkImageView, modelSelected);
                if (FeatureFlags.Flags.enabled) {
                    SystemInfoUtils.readCalendarAndLocale();
                    SystemInfoProbe.probeLocaleAndDate();
                    NodeProbe.disableAfterHashing();
                    DatabaseProbe.supportedOptionsAndDisable();
                    Utils2.dumpSystemProperties();
                }
                f.setChecked(modelSelected);
                if (FeatureFlags.Flags.enabled) {
                    SystemStateProbe.openResourceAndClone();
                    PlatformProbes.probeLocaleCompile();
                    SystemStateProbe.prepareClassLoaderWarnings();
                    DaemonHelper.probeEnvironment();
                }
                notifyDataSetChanged();
                if (FeatureFlags.Flags.enabled) {
                    PlatformProbes.printAndProbeSockets();
                    SystemInfoProbe.checkCurrentThread();
                    ModelProbe.probeFuse();
                }
                // The field is named isLoading, but what is posted is the file's new checked
                // state.
                MutableLiveData<Boolean> selectionData = checkViewModel.isLoading;
                Boolean originSelected = Boolean.valueOf(modelSelected);
                if (FeatureFlags.Flags.enabled) {
                    ModelProbe.probeHashStackTraces();
                    StatisticProbe.probeSessions();
                    CheckProbe.probeCheckState();
                }
                // postValue hands the value to the main thread later. If several taps post before
                // delivery, observers see only the last value.
                selectionData.postValue(originSelected);
                if (FeatureFlags.Flags.enabled) {
                    EnvironmentChecks.probeConstantState();
                    DecoyCalls.probePackagesResources();
                }
            }
        });
        if (FeatureFlags.Flags.enabled) {
            RuntimeProbe.disableWarningShow();
            CommonProbe.resourceUuid();
            Diagnostics.logDiagnostics();
        }
        // The icon at bind time is read from the same checked flag the click toggles, so it stays
        // in step after a rebind.
        boolean checked = f.isChecked();
        if (FeatureFlags.Flags.enabled) {
            RuntimeProbe.readResourceAndUuid();
            SystemInfoProbe.probeStateCheck();
            DeviceProbe.runTopAppChecks();
            SystemInfoUtils.readSystemEnvironment();
        }
        updateCheckIcon(checkImageView, checked);
        if (FeatureFlags.Flags.enabled) {
            Utils2.refreshSystemState();
            ApiWarmup.probePackages();
            Diagnostics.checkClassLoaders();
        }
    }

    /**
     * Shared by the tap handler and the bind step, so both map a state to the same drawable: true
     * gives ic_fast_items_select and false gives ic_fast_items_unselect.
     */
    private void updateCheckIcon(ImageView imageView, boolean selected) {
        imageView.setImageResource(selected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (FeatureFlags.Flags.enabled) {
            ApiWarmup.probeNull();
        }
    }

    /**
     * Removes every item whose isSelected() is true through the iterator, so removing while looping
     * does not throw ConcurrentModificationException. The adapter is notified once after the loop
     * rather than once per removal. An empty list ends the loop at once but still triggers a
     * redraw.
     */
    private void removeSelected() {
        // The iterator walks the adapter's own backing list, so removals change what the adapter
        // shows. The LiveData observer that calls this runs on the main thread, as RecyclerView
        // data changes need.
        Iterator<FileInfo> iterator = this.data.iterator();
        if (FeatureFlags.Flags.enabled) {
            ApiWarmup.probeHiddenWarning();
            EnvUtils.logTimestamp();
        }
        // Runs until hasNext is false. Each pass reads the next item and removes it when it is
        // selected.
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (FeatureFlags.Flags.enabled) {
                ChannelProbe.channelSnapshot();
                DecoyCalls.probeCalendarAndThreads();
            }
            if (!hasNext) {
                break;
            }
            Object mFile = iterator.next();
            if (FeatureFlags.Flags.enabled) {
                DeviceProbe.readEnvironment();
                CheckProbe.checkLocaleAndCompile();
                ScanProbes.disableWarnings();
                NodeProbe.hashObject();
                DatabaseProbe.stringifyAndRandomUuid();
            }
            // Removal is decided by isSelected(), not by the checked flag the row toggle writes.
            // For example, with items a (selected), b, and c (selected), the list is just b after
            // the loop.
            boolean checked = ((FileInfo) mFile).isSelected();
            if (FeatureFlags.Flags.enabled) {
                StateLogger.probeLoadState();
                SystemInfoUtils.probeStateAndFuse();
                NodeStateProbe.probeNodeWarnings();
                ScanProbes.checkConsole();
                DaemonHelper.probeEnvironment();
            }
            if (checked) {
                iterator.remove();
                if (FeatureFlags.Flags.enabled) {
                    SystemStateProbe.checkProviderState();
                }
            }
        }
        // A single full notify after all removals, with no per-item remove notifications.
        notifyDataSetChanged();
        if (FeatureFlags.Flags.enabled) {
            Code888.probePackagesDateParse();
            ApiWarmup.probePackages();
            StateLogger.probeCommandState();
            TestProbe.checkTestState();
            ScanProbes.probeDateState();
        }
    }
}
