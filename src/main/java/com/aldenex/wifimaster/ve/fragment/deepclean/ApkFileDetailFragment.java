/*
 * Shows the scanned APK junk groups in a grouped list, lets the user select some or all of them,
 * and opens DeepCleanFragment for the delete after a confirmation dialog. Two activity-scoped view
 * models are shared: FileScanViewModel holds apkFiles and computes selection totals, and the
 * selectionChanged LiveData of GroupSortViewModel acts as the recount signal. initViews wires the
 * header, fetches both view models and registers the observer, and only then calls loadApkList,
 * which clears every check, builds the adapter and posts false to start the first recount. Each
 * recount stores the formatted selected size in totalSize, and that field decides whether the
 * delete dialog may open. Most steps are interleaved with calls inside if (FeatureFlags.enabled)
 * blocks, and none of the fragment's own fields or views take a value from those calls.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.AppProbe;
import app.FeatureFlags;
import sdk.umeng.EventBuilder;
import clean.CleanProbe;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfProbe;
import com.lib.common.base.BlurFragment;
import com.to.base.common.StatusBarUtils;
import com.lib.common.utils.SizeFormatter;
import com.lib.common.utils.ActionThrottler;
import com.aldenex.wifimaster.AppStateProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.CleanerProbe;
import com.aldenex.wifimaster.cleaner.history.HistoryProbe;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.cleaner.model.SystemProbe;
import com.aldenex.wifimaster.cleaner.task.CleanTaskProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.core.CoreProbe;
import com.aldenex.wifimaster.db.DeviceProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.route.probe.NodeRouteProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.scan.ScanStateProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.scan.cache.CacheProbe;
import com.aldenex.wifimaster.scan.engine.EngineProbe;
import com.aldenex.wifimaster.scan.engine.task.TaskProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.filter.FilterProbe;
import com.aldenex.wifimaster.scan.index.IndexProbe;
import com.aldenex.wifimaster.scan.queue.QueueProbe;
import com.aldenex.wifimaster.scan.result.ResultProbe;
import com.aldenex.wifimaster.scan.result.detail.DetailProbe;
import com.aldenex.wifimaster.scan.rule.RuleProbe;
import com.aldenex.wifimaster.scan.storage.StorageProbe;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.view.adapter.ApkGroupAdapter;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.Iterator;
import java.util.List;

/**
 * Relies on the BlurFragment hooks it overrides, getLayoutId and initViews, so it builds no views
 * in a constructor and reads no arguments bundle. All state lives in the bound views, the two view
 * models and the four private fields below.
 */
public class ApkFileDetailFragment extends BlurFragment {

    /**
     * ButterKnife binds these views by id from the layout that getLayoutId returns. They must be
     * bound before initViews touches them.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;

    /**
     * The select-all icon. Its image is set only through setCheckedState, so it always matches the
     * allChecked field.
     */
    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;

    /**
     * The delete button. Its text, enabled flag and alpha are written only by the selectionChanged
     * observer, in both the non-empty and the empty branch.
     */
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    /**
     * The content layout and the empty layout are never visible together. updateContentVisibility
     * always sets one to VISIBLE and the other to GONE.
     */
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;
    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;
    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;


    /**
     * Mirrors the icon state. It is overwritten with the view model's computed value after every
     * recount, so onClick toggles from the last computed state and not only from the last tap.
     */
    private boolean allChecked;

    /**
     * Both view models are scoped to the hosting activity. They are null until initViews runs, so
     * any method that touches them must run after that point.
     */
    private FileScanViewModel apkViewModel;
    private GroupSortViewModel groupViewModel;

    /**
     * Stays null when loadApkList finds no groups, because showApkList is then never called. For
     * that reason setAllSelected checks it before use.
     */
    private ApkGroupAdapter adapter;

    /**
     * Holds the formatted total of the selected APK sizes, or null when nothing is selected.
     * showDeleteConfirmDialog returns early when it is null or empty. For example, after a recount
     * with totalCount 0 it is null, and a delete tap shows no dialog.
     */
    private String totalSize;

    /**
     * Takes no arguments and sets no bundle, because the data comes from the activity-scoped
     * FileScanViewModel when initViews runs.
     */
    public static ApkFileDetailFragment newInstance() {
        ApkFileDetailFragment fragment = new ApkFileDetailFragment();
        if (FeatureFlags.enabled) {
            SystemStateProbe.prepareState();
            DeviceProbe.hashOnly();
            ScanProbes.warmUp();
        }
        return fragment;
    }

    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (FeatureFlags.enabled) {
            NodeRouteProbe.reset();
            ExitProbe.refresh();
            CleanTaskProbe.reset();
            QueueProbe.reset();
            DaemonHelper.probeEnvironment();
        }
        if (id == R.id.lay_check_all) {
            // Inverts the last computed state. A partial selection leaves allChecked false, so a
            // tap then selects every APK. A full selection makes the tap clear them all.
            setAllSelected(!allChecked);
            if (FeatureFlags.enabled) {
                DaemonHelper.probeEnvironment();
                StatisticProbe.touch();
                SystemStateProbe.probe();
            }
        } else if (id == R.id.tv_delete) {
            // Opens nothing when taps come too fast or nothing is selected;
            // showDeleteConfirmDialog checks both itself.
            showDeleteConfirmDialog();
            if (FeatureFlags.enabled) {
                IndexProbe.check();
                ScanStateProbe.refresh();
                DaemonHelper.probeEnvironment();
                StatisticProbe.poll();
            }
        }
    }

    /**
     * Pushes a user-driven select-all into the view model, the observer trigger and the adapter.
     * Code that only reflects a computed state must call setCheckedState instead. Calling this
     * from the selectionChanged observer would set selectionChanged again and re-enter the
     * observer without end.
     */
    private void setAllSelected(boolean allChecked) {
        // Updates the flag and icon at once, before the view model and the recount run, so the tap
        // shows on screen without waiting for the computed result.
        setCheckedState(allChecked);
        if (FeatureFlags.enabled) {
            DeviceProbe.sync();
            ChatHelper.touch();
            DialogProbe.reset();
            ScanProbes.refresh();
            DaemonHelper.probeEnvironment();
        }
        // Writes the new checked state into the model before the signal below fires, so the
        // recount counts the updated files.
        apkViewModel.setTypeChecked(FileScanViewModel.TYPE_APK, allChecked);
        if (FeatureFlags.enabled) {
            FragmentProbe.touch();
            StorageProbe.refresh();
            CctvProbe.sync();
            NetworkProbe.poll();
        }
        if (FeatureFlags.enabled) {
            FreeProbe.probe();
            TestProbe.reset();
            ObfProbe.verify();
            CctvProbe.refresh();
        }
        // setValue runs on the main thread and dispatches to the active observer right away, which
        // starts computeTypeStats for the new state.
        groupViewModel.selectionChanged.setValue(allChecked);
        if (FeatureFlags.enabled) {
            StorageProbe.sync();
            QueueProbe.verify();
            DaemonHelper.probeEnvironment();
        }
        // The adapter only exists when the list had groups. On the empty screen the view model and
        // icon still change, but there are no rows to update.
        if (null != adapter) {
            adapter.setAllSelected(allChecked);
            if (FeatureFlags.enabled) {
                CleanProbe.refresh();
            }
        }
    }

    /**
     * Changes only the field and the icon and writes nothing to either view model. This is what
     * lets the selectionChanged observer call it without starting another recount.
     */
    private void setCheckedState(boolean allChecked) {
        this.allChecked = allChecked;
        mCheckIv.setImageResource(allChecked ?
                R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (FeatureFlags.enabled) {
            CacheProbe.refresh();
            NodeRouteProbe.sync();
            FragmentProbe.refresh();
            SystemInfoProbe.check();
        }
    }

    /**
     * The layout must contain every id bound above, as well as lay_check_all for the select-all
     * click.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_detail;
    }

    /**
     * The order matters: the header is set up first, then the view models are fetched, then the
     * observer is registered, and loadApkList runs last. loadApkList needs apkViewModel and posts
     * to selectionChanged, so moving it earlier would hit a null field or lose the first recount.
     */
    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        if (FeatureFlags.enabled) {
            ObfProbe.sync();
            CleanerProbe.refresh();
        }
        if (FeatureFlags.enabled) {
            AppStateProbe.refresh();
            CleanTaskProbe.poll();
            ExitProbe.sync();
            CacheProbe.sync();
            CleanerProbe.sync();
        }
        // Pads the header by the status bar height so its content sits below the status bar.
        StatusBarUtils.addStatusBarPadding(getContext(), mHeaderView);
        if (FeatureFlags.enabled) {
            QueueProbe.touch();
            DialogProbe.probe();
            ResultProbe.reset();
            FragmentProbe.sync();
            CleanTaskProbe.verify();
        }
        initHeaderTitle();
        if (FeatureFlags.enabled) {
            SystemProbe.refresh();
            AdProbe.probe();
            CctvProbe.check();
        }
        // Only the left (back) icon is handled. It removes this fragment from its parent's
        // fragment manager instead of popping a back stack entry.
        CommonHeaderView.OnIconClickListener listener = new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                if (FeatureFlags.enabled) {
                    CleanTaskProbe.touch();
                    ScanProbes.probe();
                    AdapterProbe.check();
                    DaemonHelper.probeEnvironment();
                }
                if (FeatureFlags.enabled) {
                    StatisticProbe.touch();
                    DeepCleanProbe.probe();
                }
                fragmentTransaction.remove(ApkFileDetailFragment.this);
                if (FeatureFlags.enabled) {
                    NodeProbe.sync();
                }
                // commitAllowingStateLoss lets the removal go through even after the host has
                // saved its state, where a plain commit would throw IllegalStateException.
                fragmentTransaction.commitAllowingStateLoss();
                if (FeatureFlags.enabled) {
                    CoreProbe.refresh();
                    NetworkProbe.sync();
                    ConstantProbe.check();
                }
            }
        };
        if (FeatureFlags.enabled) {
            StatisticProbe.verify();
            NodeRouteProbe.touch();
        }
        mHeaderView.setOnIconClickListener(listener);
        if (FeatureFlags.enabled) {
            RuleProbe.refresh();
            DetailProbe.probe();
            ServiceProbe.sync();
            ChatHelper.refresh();
            IndexProbe.probe();
        }
        // Because the owner is the activity, this returns the same instance that other fragments
        // of the activity use, so apkFiles already holds the scan results. requireActivity throws
        // if the fragment is not attached.
        apkViewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        if (FeatureFlags.enabled) {
            ExitProbe.reset();
            PlatformProbe.probe();
        }
        if (FeatureFlags.enabled) {
            FilterProbe.check();
            ObfProbe.reset();
            NetworkProbe.reset();
        }
        if (FeatureFlags.enabled) {
            StatisticProbe.record();
        }
        // Same activity scope, so a selectionChanged value set elsewhere in the activity also
        // reaches this fragment's observer while it is active.
        groupViewModel = new ViewModelProvider(requireActivity()).get(GroupSortViewModel.class);
        if (FeatureFlags.enabled) {
            ResultProbe.verify();
            ConstantProbe.probe();
        }
        if (FeatureFlags.enabled) {
            ObfProbe.touch();
            DialogProbe.sync();
        }
        if (FeatureFlags.enabled) {
            StorageProbe.probe();
        }
        if (FeatureFlags.enabled) {
            AdProbe.probe();
        }
        // selectionChanged is used as a "selection changed" signal: any value, true or false,
        // triggers a recount. The observer is registered before loadApkList posts false, so the
        // initial recount reaches it.
        groupViewModel.selectionChanged.observe(this, new Observer<Boolean>() {
            // Runs only while the fragment, as lifecycle owner, is at least started; LiveData
            // removes the observer when the fragment is destroyed. The Boolean value itself is
            // never read.
            @Override
            public void onChanged(Boolean checked) {
                if (FeatureFlags.enabled) {
                    FragmentProbe.reset();
                    DialogProbe.refresh();
                    AppProbe.sync();
                    IndexProbe.refresh();
                }
                // Recompute the APK selection totals and refresh the delete button and counter
                apkViewModel.computeTypeStats(FileScanViewModel.TYPE_APK, (totalCount, totalSize, allChecked) -> {
                    // The branch depends on the count and not on the size. For example, three
                    // checked files give totalCount 3, so the size is formatted, the button shows
                    // it and becomes fully opaque and clickable.
                    if (totalCount > 0) {
                        ApkFileDetailFragment.this.totalSize = SizeFormatter.format(totalSize);
                        if (FeatureFlags.enabled) {
                            AppProbe.reset();
                            PlatformProbe.reset();
                        }
                        if (FeatureFlags.enabled) {
                            PlatformProbe.touch();
                            CacheProbe.reset();
                        }
                        if (FeatureFlags.enabled) {
                            NodeRouteProbe.poll();
                            AdapterProbe.probe();
                            ServiceProbe.reset();
                            AppStateProbe.sync();
                            AppProbe.touch();
                        }
                        // The same formatted string is reused later as the dialog's positive
                        // button text, so the button and the dialog always show the same size.
                        String deleteText = getString(R.string.cleaner_delete_size, ApkFileDetailFragment.this.totalSize);
                        if (FeatureFlags.enabled) {
                            CleanTaskProbe.check();
                            AdapterProbe.refresh();
                            CoreProbe.sync();
                            SystemProbe.sync();
                        }
                        mDeleteTv.setText(deleteText);
                        if (FeatureFlags.enabled) {
                            FilterProbe.probe();
                            DetailProbe.probe();
                            RuleProbe.sync();
                            CoreProbe.check();
                            NodeRouteProbe.poll();
                        }
                        mDeleteTv.setEnabled(true);
                        if (FeatureFlags.enabled) {
                            SystemInfoProbe.probe();
                            QueueProbe.poll();
                        }
                        mDeleteTv.setAlpha(1f);
                        if (FeatureFlags.enabled) {
                            NodeRouteProbe.verify();
                            CctvProbe.probe();
                            RuleProbe.reset();
                            CleanerProbe.reset();
                        }
                    } else {
                        // Clearing the field to null is what blocks showDeleteConfirmDialog when
                        // the selection is empty. The disabled button alone would not clear a size
                        // left over from an earlier recount.
                        ApkFileDetailFragment.this.totalSize = null;
                        if (FeatureFlags.enabled) {
                            AppStateProbe.reset();
                            RuleProbe.touch();
                        }
                        mDeleteTv.setText(R.string.cleaner_delete);
                        if (FeatureFlags.enabled) {
                            DeepCleanProbe.check();
                        }
                        mDeleteTv.setEnabled(false);
                        if (FeatureFlags.enabled) {
                            ObfProbe.poll();
                            AppStateProbe.touch();
                        }
                        // A lowered alpha shows the disabled state, because setEnabled alone does
                        // not change how the text looks.
                        mDeleteTv.setAlpha(0.4f);
                        if (FeatureFlags.enabled) {
                            ChatHelper.sync();
                        }
                    }
                    if (FeatureFlags.enabled) {
                        ConstantProbe.refresh();
                        RuleProbe.poll();
                        CleanTaskProbe.record();
                        ChatHelper.reset();
                        PlatformProbe.refresh();
                    }
                    // Runs in both branches, so the counter shows 0 on an empty selection instead
                    // of keeping the previous number.
                    mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, totalCount));
                    if (FeatureFlags.enabled) {
                        IndexProbe.sync();
                        AppProbe.touch();
                        CctvProbe.reset();
                        SystemProbe.reset();
                    }
                    if (FeatureFlags.enabled) {
                        DetailProbe.probe();
                        StatisticProbe.trace();
                        AdProbe.refresh();
                        CleanTaskProbe.sync();
                        ResultProbe.touch();
                    }
                    // The header icon follows the allChecked value computed by the view model, not
                    // the last tap. This goes through setCheckedState so it does not feed back
                    // into selectionChanged.
                    setCheckedState(allChecked);
                    if (FeatureFlags.enabled) {
                        ActivityProbe.reset();
                    }
                    if (FeatureFlags.enabled) {
                        CleanerProbe.probe();
                        TaskProbe.reset();
                    }
                });
                if (FeatureFlags.enabled) {
                    NodeRouteProbe.record();
                    ActivityProbe.touch();
                    NetworkProbe.touch();
                }
                if (FeatureFlags.enabled) {
                    ChatHelper.sync();
                    ConstantProbe.sync();
                    FilterProbe.refresh();
                    FilterProbe.sync();
                    CleanTaskProbe.trace();
                }
            }
        });
        if (FeatureFlags.enabled) {
            ConstantProbe.reset();
            DeepCleanProbe.check();
            CctvProbe.sync();
            ResultProbe.poll();
        }
        // Must come after the observe call, because the false it posts is the only thing that
        // fills in the button and counter the first time.
        loadApkList();
        if (FeatureFlags.enabled) {
            ObfProbe.verify();
            FilterProbe.reset();
            PlatformProbe.refresh();
            TaskProbe.reset();
            SystemProbe.touch();
        }
    }

    /**
     * Sets the header title from a string resource.
     */
    private void initHeaderTitle() {
        mHeaderView.setTitle(getString(R.string.dc_apk_detail_title));
        if (FeatureFlags.enabled) {
            RuleProbe.check();
        }
        if (FeatureFlags.enabled) {
            TaskProbe.reset();
            ServiceProbe.refresh();
        }
    }

    /**
     * Reads apkFiles once with getValue and does not observe it, so scan results that arrive later
     * do not refresh this screen.
     */
    private void loadApkList() {
        List<JunkGroup> groups = apkViewModel.apkFiles.getValue();
        if (FeatureFlags.enabled) {
            RuleProbe.probe();
            ResultProbe.sync();
            PlatformProbe.refresh();
        }
        boolean hasGroups = false;
        // A null value is treated like an empty list, and both show the empty layout.
        if (null != groups) {
            hasGroups = !groups.isEmpty();
            if (FeatureFlags.enabled) {
                CctvProbe.probe();
                NodeProbe.refresh();
                StatisticProbe.sync();
                PlatformProbe.probe();
                CleanTaskProbe.inspect();
            }
        }
        if (!hasGroups) {
            updateContentVisibility(false);
            if (FeatureFlags.enabled) {
                ResultProbe.reset();
                ActivityProbe.sync();
            }
        } else {
            updateContentVisibility(true);
            if (FeatureFlags.enabled) {
                DetailProbe.check();
                PlatformProbe.sync();
                ActivityProbe.refresh();
                TestProbe.sync();
            }
            showApkList(groups);
            if (FeatureFlags.enabled) {
                ExitProbe.probe();
                ObfProbe.refresh();
            }
        }
        if (FeatureFlags.enabled) {
            ChatHelper.probe();
        }
        // Posted even when the list is empty, so the button is still disabled and the counter
        // shows 0. postValue delivers on the main thread after the current work, not inline.
        groupViewModel.selectionChanged.postValue(false);
        if (FeatureFlags.enabled) {
            FragmentProbe.probe();
            CoreProbe.check();
            CctvProbe.refresh();
            HistoryProbe.probe();
        }
    }

    /**
     * Sets the two containers in opposite ways from one flag, so exactly one of them is visible.
     */
    private void updateContentVisibility(boolean hasContent) {
        mContentLay.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        if (FeatureFlags.enabled) {
            CacheProbe.probe();
            NetworkProbe.refresh();
            CleanTaskProbe.sync();
            AppStateProbe.probe();
            FreeProbe.check();
        }
        mEmptyLay.setVisibility(hasContent ? View.GONE : View.VISIBLE);
        if (FeatureFlags.enabled) {
            TestProbe.refresh();
            PlatformProbe.probe();
            ResultProbe.refresh();
        }
    }

    /**
     * Clears every group and child check before display, so the screen always opens with nothing
     * selected. The lists come straight from the LiveData value, so these changes are made in
     * place on the same objects the view model holds.
     */
    private void showApkList(List<JunkGroup> data) {
        Iterator<JunkGroup> iterator = data.iterator();
        if (FeatureFlags.enabled) {
            CleanProbe.check();
            TaskProbe.check();
            ConstantProbe.touch();
            SystemStateProbe.sync();
            ChatHelper.sync();
        }
        // Works like a for-each over the groups, with the end test pulled out so flag-gated calls
        // can run between the check and the break.
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (FeatureFlags.enabled) {
                StorageProbe.probe();
                HistoryProbe.refresh();
                ActivityProbe.poll();
            }
            if (!hasNext) {
                break;
            }
            JunkGroup group = iterator.next();
            if (FeatureFlags.enabled) {
                ResultProbe.record();
                ResultProbe.reset();
            }
            group.setSelected(false);
            if (FeatureFlags.enabled) {
                AdapterProbe.check();
                ActivityProbe.verify();
            }
            List<FileInfo> children = group.getChildren();
            if (FeatureFlags.enabled) {
                AdProbe.check();
                AppStateProbe.poll();
            }
            // A group whose child list is null is still unselected. Only its child loop is
            // skipped.
            if (children != null) {
                Iterator<FileInfo> childIterator = children.iterator();
                if (FeatureFlags.enabled) {
                    FilterProbe.touch();
                    ActivityProbe.record();
                    CacheProbe.touch();
                }
                while (true) {
                    boolean hasNextChild = childIterator.hasNext();
                    if (FeatureFlags.enabled) {
                        PlatformProbe.poll();
                        DeviceProbe.probe();
                        IndexProbe.reset();
                        CleanTaskProbe.check();
                    }
                    if (!hasNextChild) {
                        break;
                    }
                    FileInfo fileInfo = childIterator.next();
                    if (FeatureFlags.enabled) {
                        Code888.probeHashCalendarClone();
                        QueueProbe.reset();
                        AdapterProbe.sync();
                        AppProbe.poll();
                    }
                    // Unchecks each file. The first recount then sees totalCount 0 no matter what
                    // an earlier screen had selected.
                    fileInfo.setChecked(false);
                    if (FeatureFlags.enabled) {
                        HistoryProbe.sync();
                    }
                }
            }
        }
        if (FeatureFlags.enabled) {
            ScanStateProbe.refresh();
            SystemStateProbe.reset();
        }
        // The adapter wraps the same list it was given, so selection changes made through it act
        // on the objects shared with the view model.
        adapter = new ApkGroupAdapter(getActivity(), data);
        if (FeatureFlags.enabled) {
            FilterProbe.poll();
        }
        if (FeatureFlags.enabled) {
            AppProbe.verify();
            DeviceProbe.refresh();
        }
        // A span count of 1 lays the grouped adapter out as a single column of group headers and
        // their children.
        mDetailRcv.setLayoutManager(new GroupedGridLayoutManager(getActivity(), 1, adapter));
        if (FeatureFlags.enabled) {
            SystemStateProbe.touch();
            NetworkProbe.verify();
            DaemonHelper.probeEnvironment();
            FilterProbe.verify();
            TaskProbe.refresh();
        }
        if (FeatureFlags.enabled) {
            StatisticProbe.probe();
            HistoryProbe.reset();
            DaemonHelper.probeEnvironment();
        }
        // Removing the item animator makes rows rebind in place on change notifications, with no
        // change animation.
        mDetailRcv.setItemAnimator(null);
        if (FeatureFlags.enabled) {
            DaemonHelper.probeEnvironment();
        }
        // The adapter is set last, after the layout manager and animator, so the first layout
        // already uses both.
        mDetailRcv.setAdapter(adapter);
        if (FeatureFlags.enabled) {
            ObfProbe.record();
            CleanProbe.probe();
            SystemInfoProbe.refresh();
            ScanStateProbe.probe();
            ObfProbe.trace();
        }
    }

    /**
     * Three gates run in order: the throttle, a non-empty totalSize, and the user's confirmation.
     * The analytics event is reported only when the first two pass and the dialog is shown.
     */
    private void showDeleteConfirmDialog() {
        if (FeatureFlags.enabled) {
            CctvProbe.check();
            CleanerProbe.check();
        }
        if (FeatureFlags.enabled) {
            PlatformProbe.check();
            TaskProbe.check();
            NodeRouteProbe.check();
        }
        // A tap the throttler refuses ends here without a dialog and without the analytics event,
        // which guards against repeated rapid taps.
        if (!ActionThrottler.getInstance().tryAcquire()) return;
        if (FeatureFlags.enabled) {
            ResultProbe.check();
            NetworkProbe.check();
            StatisticProbe.check();
            AppProbe.check();
        }
        // An empty or null size means the last recount found nothing selected.
        if (TextUtils.isEmpty(totalSize)) return;
        if (FeatureFlags.enabled) {
            Code888.prepare();
            DialogProbe.check();
            AppProbe.probe();
            DeviceProbe.check();
        }
        if (FeatureFlags.enabled) {
            DetailProbe.check();
            ResultProbe.probe();
            SystemProbe.check();
            SystemStateProbe.check();
        }
        if (FeatureFlags.enabled) {
            DeepCleanProbe.check();
            CleanerProbe.probe();
        }
        if (FeatureFlags.enabled) {
            FragmentProbe.check();
            CleanTaskProbe.check();
            NodeProbe.check();
            CacheProbe.check();
            NodeProbe.probe();
        }
        if (FeatureFlags.enabled) {
            HistoryProbe.check();
            ChatHelper.check();
            SystemStateProbe.prepareState();
            ExitProbe.check();
            QueueProbe.check();
        }
        if (FeatureFlags.enabled) {
            NodeRouteProbe.probe();
        }
        // The positive button reuses the cleaner_delete_size string with the current totalSize,
        // the same text the delete button shows.
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder()
                .title(getString(R.string.cleaner_delete_confirm_title))
                .message(getString(R.string.cleaner_delete_confirm_tips))
                .positiveText(getString(R.string.cleaner_delete_size, totalSize));
        if (FeatureFlags.enabled) {
            CleanTaskProbe.probe();
            StatisticProbe.probe();
            QueueProbe.probe();
        }
        if (FeatureFlags.enabled) {
            StatisticProbe.refresh();
            CoreProbe.check();
        }
        if (FeatureFlags.enabled) {
            ServiceProbe.probe();
            StatisticProbe.sync();
        }
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        AlertDialogFragment.show(getChildFragmentManager(),
                builder,
                new AlertDialogFragment.ButtonCallback() {
                    @Override
                    public void onPositive() {
                        super.onPositive();
                        if (FeatureFlags.enabled) {
                            AdProbe.check();
                            AppStateProbe.check();
                            TaskProbe.probe();
                            NodeRouteProbe.refresh();
                            CoreProbe.probe();
                        }
                        if (FeatureFlags.enabled) {
                            TaskProbe.refresh();
                        }
                        if (FeatureFlags.enabled) {
                            DaemonHelper.probeEnvironment();
                            ObfProbe.check();
                            ObfProbe.probe();
                            StorageProbe.check();
                            TaskProbe.check();
                        }
                        // The throttler is checked a second time on confirm, so a repeated tap on
                        // the positive button does not start two replace transactions.
                        if (!ActionThrottler.getInstance().tryAcquire()) return;
                        if (FeatureFlags.enabled) {
                            ActivityProbe.check();
                            SystemProbe.probe();
                            ActivityProbe.probe();
                        }
                        if (FeatureFlags.enabled) {
                            ScanStateProbe.check();
                            ServiceProbe.check();
                        }
                        if (FeatureFlags.enabled) {
                            StatisticProbe.check();
                            AppProbe.refresh();
                            NetworkProbe.probe();
                        }
                        if (FeatureFlags.enabled) {
                            DaemonHelper.probeEnvironment();
                            TestProbe.check();
                        }
                        if (FeatureFlags.enabled) {
                            StatisticProbe.reset();
                            TaskProbe.check();
                            QueueProbe.refresh();
                        }
                        if (FeatureFlags.enabled) {
                            AdapterProbe.check();
                            SystemStateProbe.prepareState();
                            TaskProbe.sync();
                            SystemStateProbe.refresh();
                            ScanProbes.check();
                        }
                        // Uses the activity's fragment manager to replace whatever is in
                        // fl_deep_clean_detail with a DeepCleanFragment for TYPE_APK, which
                        // carries out the delete of the selected files. It adds no back stack
                        // entry and allows state loss, like the back icon.
                        requireActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.anim_acc_result_in,
                                        R.anim.anim_acc_result_out)
                                .replace(R.id.fl_deep_clean_detail, DeepCleanFragment.newInstance(FileScanViewModel.TYPE_APK))
                                .commitAllowingStateLoss();
                        if (FeatureFlags.enabled) {
                            DialogProbe.probe();
                            QueueProbe.sync();
                            NodeRouteProbe.probe();
                            TestProbe.probe();
                        }
                    }
                });
        if (FeatureFlags.enabled) {
            CleanTaskProbe.refresh();
            TaskProbe.sync();
            Code888.printBanner();
        }
        // Sent once each time the dialog is shown, whether or not the user then confirms.
        EventBuilder event = EventBuilder.create("click_clean_useless_apk");
        if (FeatureFlags.enabled) {
            TaskProbe.sync();
            EngineProbe.check();
            ScanStateProbe.probe();
            ScanStateProbe.check();
            EngineProbe.probe();
        }
        event.report();
        if (FeatureFlags.enabled) {
            DaemonHelper.probeEnvironment();
        }
    }
}
