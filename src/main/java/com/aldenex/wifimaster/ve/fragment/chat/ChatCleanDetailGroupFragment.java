package com.aldenex.wifimaster.ve.fragment.chat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.hopemobi.ak.CodeProbe;
import com.lib.common.base.BlurFragment;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.function.node.extra.core.NodeCoreProbe;
import com.aldenex.wifimaster.scan.apk.NotificationTracker;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.CleanerDetailViewModel;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.view.adapter.CleanDetailGroupAdapter;
import com.aldenex.wifimaster.view.adapter.MediaDetailAdapter;
import com.aldenex.wifimaster.view.adapter.ObservingListAdapter;
import com.aldenex.wifimaster.ve.ay.ScanHelper;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;

import flags.FeatureFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the chat-clean files of one category and sub type, sorted by groupType, as a grouped grid,
 * a plain grid or a list. Build it with newInstance so the three arguments are present.
 */
public class ChatCleanDetailGroupFragment extends BlurFragment {

    /**
     * These keys are written in newInstance and read back in bindArguments, so both sides must use
     * the same constants.
     */
    private static final String CATEGORY_TYPE_KEY = "CATEGORY_TYPE";
    private static final String SUB_TYPE_KEY = "SUB_TYPE";
    private static final String GROUP_TYPE_KEY = "GROUP_TYPE";

    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;
    /**
     * These stay 0 until bindArguments reads them. Bundle.getInt also yields 0 for a key that was
     * never put.
     */
    private int categoryType;
    private int subType;
    private int groupType;
    /**
     * This is assigned only in updateAdapter. The doneLiveData observer in initView calls
     * notifyDataSetChanged on whatever is stored here.
     */
    private RecyclerView.Adapter adapter;

    private ChatCleanViewModel chatViewModel;
    private CleanerDetailViewModel groupViewModel;

    /**
     * Picks the layout manager and adapter from categoryType and groupType, then attaches both. If
     * the view model returns null, it returns before touching the RecyclerView, so no layout
     * manager or adapter is set.
     */
    private void updateAdapter() {
        List<FileInfo> itemsInRange = chatViewModel.getItemsInRange(categoryType, subType);

        if (FeatureFlags.enabled) {
            PlatformProbe.probeSocketsAndProperties();
        }

        if (itemsInRange == null) {
            return;
        }
        // Sorting happens before grouping, so items inside each date group keep the order chosen
        // by groupType.
        List<FileInfo> sortedItems = sortList(itemsInRange, groupType);

        if (FeatureFlags.enabled) {
            NodeCoreProbe.check();
            com.aldenex.wifimaster.function.node.NodeProbe.check();
            com.aldenex.wifimaster.scan.core.CoreProbe.check();
        }

        // Categories 4 and 5 are shown as a grid, all others as a plain list
        if (categoryType == 4 || categoryType == 5) {
            // Group types 1 and 2 are shown in grouped sections
            if (groupType == 1 || groupType == 2) {
                // Grouping runs only for group types 1 and 2, which are the last-modified sorts.
                List<JunkGroup> junkGroups = groupViewModel.groupByDate(sortedItems);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.scan.common.CommonProbe.reset();
                    com.aldenex.wifimaster.scan.ScanProbe.check();
                    com.aldenex.wifimaster.support.SupportProbe.check();
                    com.hopenebula.status.ObfProbe.reset();
                }

                FragmentActivity activity = getActivity();

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.scan.tools.ToolsProbe.update();
                    FragmentProbe.check();
                    com.aldenex.wifimaster.db.test.TestProbe.check();
                    com.aldenex.wifimaster.ve.ay.exit.ExitProbe.update();
                    com.aldenex.wifimaster.scan.common.CommonProbe.load();
                }

                // The grouped adapter gets the date groups, not the flat list.
                CleanDetailGroupAdapter groupedAdapter = new CleanDetailGroupAdapter(activity, categoryType, subType, junkGroups);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.cleaner.util.CleanerUtilProbe.update();
                    PlatformProbe.update();
                    com.aldenex.wifimaster.provider.ProviderProbe.check();
                    com.aldenex.wifimaster.cleaner.common.CleanerCommonProbe.update();
                    com.aldenex.wifimaster.scan.misc.core.MiscCoreProbe.check();
                }

                FragmentActivity managerActivity = getActivity();

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.function.antirub.network.NetworkProbe.check();
                    flags.FlagProbe.reset();
                    com.aldenex.wifimaster.scan.shared.SharedProbe.check();
                    NodeCoreProbe.reset();
                    com.hopenebula.status.ObfProbe.load();
                }

                // Three columns. The layout manager is handed the same adapter that is attached
                // below, so keep the two in step if either is replaced.
                GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(managerActivity, 3, groupedAdapter);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.scan.util.UtilProbe.check();
                    com.aldenex.wifimaster.ve.dialog.DialogProbe.check();
                    com.aldenex.wifimaster.scan.ScanProbe.update();
                }

                mDetailRcv.setLayoutManager(layoutManager);

                if (FeatureFlags.enabled) {
                    FragmentProbe.update();
                    com.aldenex.wifimaster.constant.ConstantProbe.update();
                }
                // It is stored only after the layout manager is in place. setAdapter is called
                // once, at the end of the method.
                adapter = groupedAdapter;
            } else {
                FragmentActivity activity = getActivity();

                if (FeatureFlags.enabled) {
                    NotificationTracker.trackClick();
                    NodeCoreProbe.update();
                    com.aldenex.wifimaster.function.node.NodeProbe.update();
                }
                // Group types other than 1 and 2 show the flat sorted list in the same
                // three-column grid, with no section headers.
                adapter = new MediaDetailAdapter(activity, categoryType, subType, sortedItems);

                if (FeatureFlags.enabled) {
                    com.hopenebula.status.ObfProbe.check();
                }

                FragmentActivity managerActivity = getActivity();

                if (FeatureFlags.enabled) {
                    com.hopenebula.status.ObfProbe.update();
                    com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                }

                GridLayoutManager layoutManager = new GridLayoutManager(managerActivity, 3);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.constant.ConstantProbe.check();
                }

                mDetailRcv.setLayoutManager(layoutManager);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.scan.common.CommonProbe.update();
                    flags.FlagProbe.update();
                }
            }
        } else {
            FragmentActivity activity = getActivity();

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.scan.common.CommonProbe.check();
                com.aldenex.wifimaster.ve.ay.exit.ExitProbe.check();
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                CodeProbe.probeLocaleIdentity();
                NotificationTracker.trackView();
            }

            // Categories other than 4 and 5 get a single-column vertical list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

            if (FeatureFlags.enabled) {
                flags.FlagProbe.check();
            }

            mDetailRcv.setLayoutManager(layoutManager);

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.function.statistic.StatisticProbe.check();
                com.aldenex.wifimaster.db.test.TestProbe.disableOnly();
                ScanHelper.readClassLoaderAndEnv();
                com.aldenex.wifimaster.db.test.TestProbe.nonNullAndToString();
            }

            FragmentActivity adapterActivity = getActivity();

            if (FeatureFlags.enabled) {
                PlatformProbe.check();
                com.aldenex.wifimaster.cleaner.util.CleanerUtilProbe.check();
            }

            // The list adapter takes subType but not categoryType, unlike the two grid adapters.
            ObservingListAdapter listAdapter = new ObservingListAdapter(adapterActivity, subType, sortedItems);

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.scan.tools.ToolsProbe.check();
                ScanHelper.touchResources();
                com.aldenex.wifimaster.service.ServiceProbe.check();
                com.aldenex.wifimaster.cleaner.common.CleanerCommonProbe.check();
            }
            adapter = listAdapter;
        }

        // With no item animator, notifyDataSetChanged from the observer redraws the rows without
        // change animations.
        mDetailRcv.setItemAnimator(null);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.internal.InternalProbe.check();
            com.aldenex.wifimaster.AppProbe.check();
            com.aldenex.wifimaster.constant.ConstantProbe.reset();
        }

        // The layout manager was set on every path above, so it is always in place before the
        // adapter is attached.
        mDetailRcv.setAdapter(adapter);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.provider.ProviderProbe.update();
        }
    }

    /**
     * Requires arguments put by newInstance. getArguments() returns null otherwise, and the first
     * getInt call throws.
     */
    private void bindArguments() {
        Bundle arguments = getArguments();

        if (FeatureFlags.enabled) {
            CodeProbe.probeUuidFuse();
            clean.CleanProbe.check();
            com.aldenex.wifimaster.scan.tools.ToolsProbe.reset();
            com.aldenex.wifimaster.cleaner.common.CleanerCommonProbe.reset();
        }

        categoryType = arguments.getInt(CATEGORY_TYPE_KEY);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.cleaner.model.ModelProbe.check();
            com.aldenex.wifimaster.scan.base.BaseProbe.check();
            com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe.check();
            flags.FlagProbe.load();
        }

        Bundle arguments1 = getArguments();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.NetworkProbe.update();
        }

        subType = arguments1.getInt(SUB_TYPE_KEY);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe.update();
        }

        Bundle arguments2 = getArguments();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.ScanProbe.check();
            com.aldenex.wifimaster.provider.ProviderProbe.reset();
            com.aldenex.wifimaster.function.statistic.StatisticProbe.update();
        }

        groupType = arguments2.getInt(GROUP_TYPE_KEY);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.misc.core.MiscCoreProbe.update();
            NodeCoreProbe.update();
            com.aldenex.wifimaster.function.antirub.network.NetworkProbe.reset();
            com.aldenex.wifimaster.scan.core.extra.CoreExtraProbe.check();
            com.aldenex.wifimaster.ve.dialog.DialogProbe.update();
        }

        // The view models must already be assigned here. initView assigns both before it calls
        // this method.
        updateAdapter();

        if (FeatureFlags.enabled) {
            NodeCoreProbe.load();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.reset();
            com.aldenex.wifimaster.scan.helper.HelperProbe.check();
        }
    }

    /**
     * The only way this class fills its arguments. All three values go into the bundle as ints
     * under the keys above.
     */
    public static ChatCleanDetailGroupFragment newInstance(int categoryType, int subType, int groupType) {
        ChatCleanDetailGroupFragment fragment = new ChatCleanDetailGroupFragment();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.cleaner.common.CleanerCommonProbe.load();
            com.hopenebula.status.ObfProbe.sync();
        }
        Bundle bundle = new Bundle();

        if (FeatureFlags.enabled) {
            NodeCoreProbe.sync();
        }
        bundle.putInt(CATEGORY_TYPE_KEY, categoryType);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.check();
        }

        bundle.putInt(SUB_TYPE_KEY, subType);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.core.CoreProbe.update();
            FragmentProbe.reset();
            com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe.update();
        }

        bundle.putInt(GROUP_TYPE_KEY, groupType);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.AppProbe.update();
            com.hopenebula.status.ObfProbe.verify();
        }

        // The arguments go into the Bundle rather than fields, so the fragment is rebuilt with the
        // same values when the system recreates it.
        fragment.setArguments(bundle);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.support.SupportProbe.update();
            PlatformProbe.reset();
            com.aldenex.wifimaster.scan.util.UtilProbe.update();
            com.aldenex.wifimaster.support.SupportProbe.reset();
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean_detail_group;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }

        FragmentActivity activity = requireActivity();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.DbProbe.check();
        }

        // Scoping to the activity gives the same view model instances to every fragment in that
        // activity, so the fragment reads the activity's shared scan results.
        ViewModelProvider provider = ViewModelProviders.of(activity);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.cleaner.util.CleanerUtilProbe.reset();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.update();
            com.aldenex.wifimaster.scan.shared.SharedProbe.update();
            com.aldenex.wifimaster.scan.ScanProbe.check();
        }

        ViewModel model = provider.get(ChatCleanViewModel.class);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.cleaner.util.CleanerUtilProbe.load();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.load();
        }

        chatViewModel = (ChatCleanViewModel) model;

        FragmentActivity fragmentActivity = requireActivity();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.support.SupportProbe.load();
            com.aldenex.wifimaster.scan.misc.core.MiscCoreProbe.update();
            ChatProbe.check();
            com.aldenex.wifimaster.scan.helper.HelperProbe.update();
            com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe.update();
        }

        ViewModelProvider provider1 = ViewModelProviders.of(fragmentActivity);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.util.UtilProbe.reset();
            com.aldenex.wifimaster.function.free.FreeProbe.check();
            com.aldenex.wifimaster.cleaner.model.ModelProbe.update();
            clean.CleanProbe.check();
            com.aldenex.wifimaster.function.antirub.network.NetworkProbe.load();
        }

        ViewModel model1 = provider1.get(CleanerDetailViewModel.class);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe.reset();
            NodeCoreProbe.sync();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.reset();
            com.aldenex.wifimaster.db.DbProbe.update();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }

        groupViewModel = (CleanerDetailViewModel) model1;

        // The fragment is the lifecycle owner, so updates stop once it is destroyed. Every done
        // event refreshes the whole current adapter.
        chatViewModel.doneLiveData.observe(this, done -> {
            adapter.notifyDataSetChanged();

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.scan.common.CommonProbe.sync();
                com.aldenex.wifimaster.provider.ProviderProbe.load();
                com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe.check();
                AdapterProbe.check();
            }
        });

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.AppProbe.reset();
            com.aldenex.wifimaster.provider.ProviderProbe.sync();
            com.aldenex.wifimaster.scan.misc.core.MiscCoreProbe.update();
            AdapterProbe.update();
        }
        // Must run after both view models are assigned, because it ends in updateAdapter, which
        // uses them.
        bindArguments();

        if (FeatureFlags.enabled) {
            PlatformProbe.load();
        }
    }

    /**
     * Returns a sorted copy, leaving the caller's list in its original order. Type 1 puts the
     * newest item first, type 2 the oldest, type 3 the largest and type 4 the smallest.
     */
    private List<FileInfo> sortList(List<FileInfo> chatDetailItems, int detailGroupType) {
        // The copy may hold null entries. The comparator treats them as equal to anything.
        List<FileInfo> sortedItems = new ArrayList<>(chatDetailItems);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.constant.ConstantProbe.load();
            AdapterProbe.reset();
            com.aldenex.wifimaster.cleaner.CleanerProbe.check();
        }
        // Types 1 and 3 put the larger value first, types 2 and 4 the smaller one
        Collections.sort(sortedItems, (item1, item2) -> {
            // value1 ends up holding the signed difference for the chosen key. Only its sign is
            // used below.
            long value1;
            long value2;

            if (item1 != null && item2 != null) {

                // The branches test 1, then 2, then 3, then 4. Any other type falls through to a
                // difference of 0.
                if (detailGroupType != 1) {
                    if (detailGroupType != 2) {
                        if (detailGroupType == 3) {
                            value1 = item1.getSize();

                            if (FeatureFlags.enabled) {
                                PlatformProbe.sync();
                                com.aldenex.wifimaster.cleaner.CleanerProbe.update();
                            }
                            value2 = item2.getSize();

                            if (FeatureFlags.enabled) {
                                com.aldenex.wifimaster.scan.ScanProbe.update();
                                com.aldenex.wifimaster.scan.common.CommonProbe.verify();
                            }
                            // Example: sizes 300 and 100 give 200. The return statement maps a
                            // positive value to -1, so the 300-byte item comes first.
                            value1 = value1 - value2;
                        } else if (detailGroupType != 4) {
                            // Every pair compares equal. Collections.sort is stable, so the list
                            // keeps the order it came in.
                            value1 = 0;
                        } else {
                            value2 = item2.getSize();

                            if (FeatureFlags.enabled) {
                                CodeProbe.probeHashCalendar();
                                com.aldenex.wifimaster.provider.ProviderProbe.verify();
                                com.aldenex.wifimaster.ve.ay.exit.ExitProbe.sync();
                                NotificationTracker.trackSort();
                                com.aldenex.wifimaster.function.statistic.StatisticProbe.reset();
                            }
                            value1 = item1.getSize();

                            if (FeatureFlags.enabled) {
                                com.aldenex.wifimaster.scan.base.BaseProbe.update();
                                com.hopenebula.status.ObfProbe.flush();
                                com.aldenex.wifimaster.constant.ConstantProbe.sync();
                                flags.FlagProbe.sync();
                                com.aldenex.wifimaster.cleaner.model.ModelProbe.reset();
                            }
                            // The operands are reversed compared with type 3. Sizes 300 and 100
                            // give -200, which maps to 1, so the 100-byte item comes first.
                            value1 = value2 - value1;
                        }
                    } else {
                        value2 = item2.getModifiedTime();

                        if (FeatureFlags.enabled) {
                            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                            com.aldenex.wifimaster.scan.shared.SharedProbe.reset();
                            ScanHelper.check();
                            CodeProbe.probeUuidStackTraces();
                        }
                        value1 = item1.getModifiedTime();

                        if (FeatureFlags.enabled) {
                            com.aldenex.wifimaster.cleaner.CleanerProbe.reset();
                            com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe.check();
                            FragmentProbe.load();
                        }
                        // Reversed against type 1, so older files come first. Example: times 5000
                        // and 2000 give -3000, which maps to 1, so the 2000 item comes first.
                        value1 = value2 - value1;
                    }
                } else {
                    value1 = item1.getModifiedTime();

                    if (FeatureFlags.enabled) {
                        com.aldenex.wifimaster.cleaner.util.CleanerUtilProbe.sync();
                        com.aldenex.wifimaster.scan.ScanProbe.update();
                        com.aldenex.wifimaster.scan.misc.core.MiscCoreProbe.check();
                    }
                    value2 = item2.getModifiedTime();

                    if (FeatureFlags.enabled) {
                        com.hopenebula.status.ObfProbe.poll();
                        com.aldenex.wifimaster.scan.core.extra.CoreExtraProbe.update();
                        com.aldenex.wifimaster.ve.dialog.DialogProbe.reset();
                        com.aldenex.wifimaster.function.node.NodeProbe.reset();
                        com.aldenex.wifimaster.AppProbe.load();
                    }
                    // Times 5000 and 2000 give 3000, which maps to -1, so the item modified at
                    // 5000 comes first.
                    value1 = value1 - value2;
                }
                // A positive difference sorts item1 first and a negative one sorts it after, so
                // the larger value always leads. The sign is returned instead of a cast to int,
                // which would wrap for large longs.
                return value1 == 0 ? 0 : (value1 < 0 ? 1 : -1);
            }
            // A null on either side counts as equal, so nulls do not cause a NullPointerException
            // during sorting.
            return 0;
        });

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.provider.ProviderProbe.flush();
            com.aldenex.wifimaster.support.SupportProbe.sync();
            com.aldenex.wifimaster.scan.base.BaseProbe.reset();
            com.aldenex.wifimaster.AppProbe.sync();
            com.aldenex.wifimaster.scan.tools.ToolsProbe.load();
        }
        return sortedItems;
    }
}
