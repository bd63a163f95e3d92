/*
 * Backs a grouped RecyclerView list of junk-file groups, each drawn as a header (name, total size,
 * selection icon), child rows (thumbnail, size, selection icon) and a footer that expands or
 * collapses groups larger than COLLAPSED_COUNT. Header and footer taps flip the JunkGroup expanded
 * flag and trigger a full refresh. Selection icons write selected flags on JunkGroup and FileInfo,
 * then post the new value to the shared GroupSortViewModel's selectionChanged. The adapter also
 * observes that view model's selectAllToggled to mark every group at once. The group list passed
 * to the constructor is held by reference and changed in place when selected files are removed.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;
import app.TraceHooks;
import clean.ChannelCleaner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfHooks;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.AppHooks;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.CleanerHooks;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.cleaner.model.ModelHooks;
import com.aldenex.wifimaster.cleaner.task.CleanTaskHooks;
import com.aldenex.wifimaster.cleaner.worker.WorkerHooks;
import com.aldenex.wifimaster.constant.ConstantHooks;
import com.aldenex.wifimaster.db.DbHooks;
import com.aldenex.wifimaster.db.test.DbTestHooks;
import com.aldenex.wifimaster.function.antirub.network.NetworkHooks;
import com.aldenex.wifimaster.function.daemon.DaemonHooks;
import com.aldenex.wifimaster.function.free.FreeHooks;
import com.aldenex.wifimaster.function.node.NodeHooks;
import com.aldenex.wifimaster.function.node.detail.item.NodeDetailHooks;
import com.aldenex.wifimaster.function.statistic.StatisticHooks;
import com.aldenex.wifimaster.misc.MiscHooks;
import com.aldenex.wifimaster.provider.ProviderHooks;
import com.aldenex.wifimaster.scan.ScanHooks;
import com.aldenex.wifimaster.scan.cache.CacheHooks;
import com.aldenex.wifimaster.scan.core.CoreHooks;
import com.aldenex.wifimaster.scan.engine.EngineHooks;
import com.aldenex.wifimaster.scan.engine.result.EngineResultHooks;
import com.aldenex.wifimaster.scan.filter.FilterHooks;
import com.aldenex.wifimaster.scan.list.ListHooks;
import com.aldenex.wifimaster.scan.report.ReportHooks;
import com.aldenex.wifimaster.scan.result.ResultHooks;
import com.aldenex.wifimaster.scan.result.list.ResultListHooks;
import com.aldenex.wifimaster.scan.rule.RuleHooks;
import com.aldenex.wifimaster.scan.state.StateHooks;
import com.aldenex.wifimaster.scan.task.TaskHooks;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;
import com.aldenex.wifimaster.scan.viewmodel.ViewModelHooks;
import com.aldenex.wifimaster.service.ServiceHooks;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.List;

/**
 * The grouped adapter library lays out each group as header, children and footer, asking the
 * hasHeader, hasFooter, count and layout overrides below for each group position.
 */
public class GroupAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Items shown for a collapsed group.
     */
    public static final int COLLAPSED_COUNT = 4;

    /**
     * Same list instance the caller passed in; every groupPosition argument indexes into it, and
     * selectAllGroups removes entries from it directly, so the caller sees those removals too.
     */
    private List<JunkGroup> groups;
    /**
     * Used only by the child row's open listener, as the context for opening a file.
     */
    private Activity activity;

    public GroupAdapter(FragmentActivity activity, List<JunkGroup> listInfos) {
        super(activity);
        this.activity = activity;
        this.groups = listInfos;
        // Scoping the provider to the activity makes every component that asks this activity for
        // GroupSortViewModel share one instance, which is how selectAllToggled and
        // selectionChanged connect this adapter to the rest of the screen.
        viewModel = new ViewModelProvider(activity).get(GroupSortViewModel.class);

        // The observer follows the activity lifecycle, so it only receives values while the
        // activity is at least started; LiveData also hands a value set before construction to
        // this observer once it becomes active.
        viewModel.selectAllToggled.observe(activity, value -> {
            // Unboxing requires that selectAllToggled never carries null.
            boolean checked = value;
            if (Flags.traceEnabled) {ProviderHooks.prune();ConstantHooks.start();NodeHooks.update();ServiceHooks.flush();DbTestHooks.close();}
            // 监听状态刷新
            setAllChecked(checked);
            if (Flags.traceEnabled) {TraceHooks.prepare();}
        });
    }

    /**
     * Despite its name, this sets the group's expanded flag to true and leaves selection
     * untouched; the header and footer listeners reach it through callSelectGroup when the group
     * is currently collapsed.
     */
    private void selectGroup(int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {TraceHooks.poll();ResultListHooks.load();StateHooks.start();TaskHooks.apply();WorkerHooks.verify();}
        group.setExpanded(true);
        if (Flags.traceEnabled) {ChannelCleaner.start();}
        // A full refresh is needed because getChildrenCount, the footer label and the footer arrow all
        // depend on the expanded flag.
        notifyDataSetChanged();
        if (Flags.traceEnabled) {CleanTaskHooks.flush();DbHooks.rotate();}
    }

    /**
     * Static bridge that lets the anonymous click listeners call the private expand method.
     */
    static void callSelectGroup(GroupAdapter adapter, int groupPosition) {
        adapter.selectGroup(groupPosition);
        if (Flags.traceEnabled) {Code888.probe();ModelHooks.record();CoreHooks.sync();EngineResultHooks.init();}
    }

    /**
     * Static bridge that lets the anonymous click listeners call the private collapse method.
     */
    static void callDeselectGroup(GroupAdapter adapter, int groupPosition) {
        adapter.deselectGroup(groupPosition);
        if (Flags.traceEnabled) {ReportHooks.fetch();WorkerHooks.start();NodeHooks.apply();}
    }

    /**
     * Clears the expanded flag, so getChildrenCount falls back to COLLAPSED_COUNT for groups with
     * at least that many files; the full refresh reruns the count, footer text and arrow rotation.
     */
    private void deselectGroup(int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {ProviderHooks.touch();ChannelCleaner.stop();ProviderHooks.flush();ViewModelHooks.archive();StateHooks.resume();}
        group.setExpanded(false);
        if (Flags.traceEnabled) {ProviderHooks.commit();CacheHooks.init();DaemonHooks.init();ScanHooks.init();}
        notifyDataSetChanged();
        if (Flags.traceEnabled) {NodeDetailHooks.unpack();ListHooks.close();TaskHooks.check();}
    }

    /**
     * Drops deleted files and groups left empty.
     */
    private void selectAllGroups() {
        // Both loops use explicit iterators so that Iterator.remove can drop entries while walking
        // the lists; removing through the list itself inside these loops would break the
        // iteration.
        Iterator<JunkGroup> groupIterator = groups.iterator();
        if (Flags.traceEnabled) {DaemonHooks.init();NetworkHooks.update();ReportHooks.prepare();ViewModelHooks.publish();AdapterHooks.load();}
        while (true) {
            boolean hasNext = groupIterator.hasNext();
            if (Flags.traceEnabled) {DaemonHooks.init();CoreHooks.publish();TaskHooks.stop();}
            if (!hasNext) {
                break;
            }
            JunkGroup group = groupIterator.next();
            if (Flags.traceEnabled) {EngineResultHooks.init();ViewModelHooks.flush();AppHooks.mark();ModelHooks.open();DaemonHooks.init();}
            List<FileInfo> infos = group.getChildren();
            if (Flags.traceEnabled) {EngineResultHooks.init();}
            Iterator<FileInfo> iterator = infos.iterator();
            if (Flags.traceEnabled) {CacheHooks.init();ResultListHooks.check();}
            while (true) {
                boolean hasNextInfo = iterator.hasNext();
                if (Flags.traceEnabled) {CleanTaskHooks.record();ProviderHooks.bind();TaskHooks.init();CoreHooks.load();}
                if (!hasNextInfo) {
                    break;
                }
                FileInfo info = iterator.next();
                if (Flags.traceEnabled) {MiscHooks.prepare();}
                // A file counts as deleted here when its selected flag is set, so every selected
                // file in every group is removed.
                boolean deleted = info.isSelected();
                if (Flags.traceEnabled) {ListHooks.init();AppHooks.check();ObfHooks.reset();DaemonHooks.init();EngineResultHooks.load();}
                if (deleted) {
                    iterator.remove();
                    if (Flags.traceEnabled) {ListHooks.record();StatisticHooks.archive();}
                }
            }
            // This is checked only after all of a group's files are processed: a group whose three
            // files are all selected ends with an empty list and is removed itself, while a group
            // that keeps one unselected file stays.
            boolean empty = infos.isEmpty();
            if (Flags.traceEnabled) {ListHooks.close();}
            if (empty) {
                groupIterator.remove();
                if (Flags.traceEnabled) {CacheHooks.apply();TraceHooks.release();ObfHooks.apply();}
            }
        }
        // Group positions shift after removals, so only a full data-set refresh keeps the bound
        // views in step with the list.
        notifyDataSetChanged();
        if (Flags.traceEnabled) {TraceHooks.poll();NetworkHooks.pause();AdapterHooks.record();CleanTaskHooks.sync();}
    }

    /**
     * Reports the expanded flag, not the selection state; the click listeners use it to choose
     * between collapsing and expanding.
     */
    private boolean isGroupChecked(int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {MiscHooks.load();TraceHooks.refresh();}
        boolean expanded = group.isExpanded();
        if (Flags.traceEnabled) {MiscHooks.check();CoreHooks.close();NodeHooks.apply();}
        return expanded;
    }

    /**
     * Static bridge returning the expanded flag to the anonymous click listeners.
     */
    static boolean callIsGroupChecked(GroupAdapter adapter, int groupPosition) {
        boolean checked = adapter.isGroupChecked(groupPosition);
        if (Flags.traceEnabled) {DaemonHooks.init();DbTestHooks.open();Code888.ping();}
        return checked;
    }

    /**
     * Caps visible rows at COLLAPSED_COUNT for collapsed groups. Example: 7 files collapsed gives
     * 4 rows and expanded gives 7; 3 files give 3 either way, because the expanded flag is only
     * read when the list holds at least COLLAPSED_COUNT files.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {ListHooks.record();FreeHooks.load();}
        List<FileInfo> infos = group.getChildren();
        if (Flags.traceEnabled) {Code888.spin();NodeHooks.split();CleanerHooks.stop();DbHooks.sync();AdapterHooks.record();}
        int realCount = infos.size();
        if (Flags.traceEnabled) {TraceHooks.scan();CoreHooks.open();}
        if (realCount >= COLLAPSED_COUNT) {
            boolean expanded = group.isExpanded();
            if (Flags.traceEnabled) {ServiceHooks.scan();}
            if (!expanded) {
                return COLLAPSED_COUNT;
            }
        }
        return realCount;
    }

    /**
     * A footer appears only when there are strictly more files than COLLAPSED_COUNT. A group of
     * exactly 4 shows all four rows with no footer, while 5 files collapsed show four rows plus
     * the expand footer.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {FilterHooks.stop();ModelHooks.clear();EngineResultHooks.init();FilterHooks.resume();EngineResultHooks.init();}
        List<FileInfo> infos = group.getChildren();
        if (Flags.traceEnabled) {MiscHooks.prepare();}
        int realCount = infos.size();
        if (Flags.traceEnabled) {FreeHooks.load();TaskHooks.archive();}
        return realCount > COLLAPSED_COUNT;
    }

    private void postSelectionChanged(boolean checked) {
        // This writes selectionChanged, while the constructor observes selectAllToggled, so
        // posting here does not loop back into setAllChecked.
        MutableLiveData<Boolean> data = viewModel.selectionChanged;
        Boolean value = checked;
        if (Flags.traceEnabled) {ReportHooks.load();Code888.beacon();TraceHooks.clear();NetworkHooks.restore();}
        // postValue hands the value to the main thread later, so several posts made before
        // delivery reach observers only as the last value.
        data.postValue(value);
        if (Flags.traceEnabled) {TaskHooks.prune();}
    }

    /**
     * Static bridge that lets the header's check-icon listener call the private group selection
     * method.
     */
    static void callSetGroupChecked(GroupAdapter adapter, boolean checked, int groupPosition) {
        adapter.setGroupChecked(checked, groupPosition);
        if (Flags.traceEnabled) {CleanerHooks.mark();ResultListHooks.init();TaskHooks.track();}
    }

    /**
     * A null list counts as zero groups, so the library asks for no headers, children or footers.
     */
    @Override
    public int getGroupCount() {
        List<JunkGroup> list = groups;
        int groupCount;
        if (list != null) {
            groupCount = list.size();
            if (Flags.traceEnabled) {RuleHooks.start();StateHooks.clear();DbTestHooks.update();ReportHooks.init();}
        } else {
            groupCount = 0;
        }
        return groupCount;
    }

    /**
     * Static bridge that lets the child row's check-icon listener call the private child selection
     * method.
     */
    static void callSetChildChecked(GroupAdapter adapter, boolean checked, int groupPosition, int childPosition) {
        adapter.setChildChecked(checked, groupPosition, childPosition);
        if (Flags.traceEnabled) {ObfHooks.refresh();EngineResultHooks.init();ModelHooks.mark();ServiceHooks.publish();CleanerHooks.mark();}
    }

    @Override
    public void onBindHeaderViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, final int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {ProviderHooks.record();}
        String name = group.getName();
        if (Flags.traceEnabled) {CoreHooks.open();ResultListHooks.load();ConstantHooks.scan();AdapterHooks.update();}
        holder.setText(R.id.tv_group_title, name);
        if (Flags.traceEnabled) {NodeHooks.trim();}
        View itemView = holder.itemView;
        // A tap anywhere on the header toggles this group's expansion, the same as a tap on the
        // footer; groupPosition is the value captured when the holder was bound.
        View.OnClickListener toggleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expanded = GroupAdapter.callIsGroupChecked(GroupAdapter.this, groupPosition);
                if (Flags.traceEnabled) {AppHooks.resume();ScanHooks.init();NodeDetailHooks.open();TaskHooks.start();}
                // True means expanded, so a tap on an open group collapses it and a tap on a
                // closed group opens it.
                if (expanded) {
                    GroupAdapter.callDeselectGroup(GroupAdapter.this, groupPosition);
                    if (Flags.traceEnabled) {Code888.handshake();RuleHooks.resume();TaskHooks.flush();ChannelCleaner.start();ResultListHooks.prepare();}
                } else {
                    GroupAdapter.callSelectGroup(GroupAdapter.this, groupPosition);
                    if (Flags.traceEnabled) {WorkerHooks.check();FreeHooks.start();}
                }
            }
        };
        if (Flags.traceEnabled) {NetworkHooks.refresh();StateHooks.load();ObfHooks.attach();RuleHooks.prune();ConstantHooks.touch();}
        itemView.setOnClickListener(toggleListener);
        if (Flags.traceEnabled) {MiscHooks.open();}
        // The check icon gets its own listener, so a tap on it changes selection instead of
        // reaching the header's expand toggle.
        View view = holder.get(R.id.iv_group_check);
        if (Flags.traceEnabled) {RuleHooks.close();CoreHooks.refresh();NodeDetailHooks.update();EngineHooks.prepare();}
        final ImageView checkView = (ImageView) view;
        View.OnClickListener checkListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group flag is read at click time rather than at bind time, so repeated taps
                // alternate even before any rebind happens.
                boolean selected = group.isSelected();
                if (Flags.traceEnabled) {DaemonHooks.init();}
                boolean checked = !selected;
                // The icon switches at once; setGroupChecked then refreshes the whole group so its
                // header and child icons are redrawn from the stored flags.
                checkView.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
                if (Flags.traceEnabled) {Code888.pulse();StatisticHooks.update();ChannelCleaner.stop();CoreHooks.init();CoreHooks.resume();}
                GroupAdapter.callSetGroupChecked(GroupAdapter.this, checked, groupPosition);
                if (Flags.traceEnabled) {NetworkHooks.publish();}
            }
        };
        if (Flags.traceEnabled) {DbHooks.archive();ResultListHooks.init();TraceHooks.verify();Code888.pulse();TaskHooks.refresh();}
        checkView.setOnClickListener(checkListener);
        if (Flags.traceEnabled) {CleanTaskHooks.close();CleanTaskHooks.scan();CleanerHooks.scan();CleanTaskHooks.unpack();}
        // Binding sets the icon from the stored flag, overwriting whatever a recycled holder
        // showed for an earlier group.
        boolean selected = group.isSelected();
        if (Flags.traceEnabled) {FreeHooks.resume();ResultHooks.init();ChannelCleaner.update();ProviderHooks.touch();}
        checkView.setImageResource(selected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Flags.traceEnabled) {FilterHooks.fetch();}
        long size = group.getTotalSize();
        if (Flags.traceEnabled) {DaemonHooks.init();CleanerHooks.collect();CoreHooks.open();NodeHooks.update();}
        View sizeView = holder.get(R.id.tv_group_size);
        if (Flags.traceEnabled) {CacheHooks.check();ObfHooks.prepare();EngineResultHooks.init();StatisticHooks.unpack();FilterHooks.apply();}
        // A zero total hides the size label with INVISIBLE, which keeps its layout space; the text
        // is written only for positive totals, so a hidden label can still hold text from an
        // earlier bind.
        long visibleSize = group.getTotalSize();
        if (Flags.traceEnabled) {Code888.idle();}
        sizeView.setVisibility(visibleSize > 0L ? View.VISIBLE : View.INVISIBLE);
        if (Flags.traceEnabled) {FreeHooks.open();ReportHooks.prepare();}
        if (size > 0L) {
            // Turns the group's total size into display text; reached only for totals above zero.
            String sizeText = SizeFormatter.format(size);
            if (Flags.traceEnabled) {Code888.ping();ScanHooks.load();ChannelCleaner.update();}
            holder.setText(R.id.tv_group_size, sizeText);
            if (Flags.traceEnabled) {AdapterHooks.update();}
        }
        View arrowView = holder.get(R.id.iv_group_arrow);
        if (Flags.traceEnabled) {CleanTaskHooks.flush();Code888.warmUp();RuleHooks.start();}
        // The header's arrow is always hidden; the footer's view with the same id shows the
        // expansion direction instead.
        arrowView.setVisibility(View.GONE);
        if (Flags.traceEnabled) {NodeDetailHooks.stop();}
    }

    @Override
    public void onBindFooterViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, final int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {ServiceHooks.init();CoreHooks.stop();DbTestHooks.record();ListHooks.open();ScanHooks.open();}
        View itemView = holder.itemView;
        // Same expand and collapse toggle as the header, so a long group can be opened or closed
        // from either end.
        View.OnClickListener toggleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expanded = GroupAdapter.callIsGroupChecked(GroupAdapter.this, groupPosition);
                if (Flags.traceEnabled) {ModelHooks.start();ReportHooks.sync();EngineHooks.track();NodeHooks.update();}
                if (expanded) {
                    GroupAdapter.callDeselectGroup(GroupAdapter.this, groupPosition);
                    if (Flags.traceEnabled) {RuleHooks.update();WorkerHooks.commit();DaemonHooks.init();}
                } else {
                    GroupAdapter.callSelectGroup(GroupAdapter.this, groupPosition);
                    if (Flags.traceEnabled) {DbHooks.attach();Code888.nudge();ScanHooks.load();}
                }
            }
        };
        if (Flags.traceEnabled) {FilterHooks.open();}
        itemView.setOnClickListener(toggleListener);
        if (Flags.traceEnabled) {CleanTaskHooks.refresh();}
        View view = holder.get(R.id.tv_expend);
        if (Flags.traceEnabled) {CacheHooks.init();DaemonHooks.init();AdapterHooks.prepare();CleanerHooks.clear();NodeDetailHooks.check();}
        TextView expendView = (TextView) view;
        boolean expanded = group.isExpanded();
        if (Flags.traceEnabled) {DbHooks.pack();}
        // The label names the action a tap will take: the collapse text while expanded, the expand
        // text while collapsed.
        expendView.setText(expanded ? R.string.collapse_more : R.string.expend_more);
        if (Flags.traceEnabled) {FreeHooks.open();}
        View arrowView = holder.get(R.id.iv_group_arrow);
        if (Flags.traceEnabled) {ConstantHooks.track();StateHooks.flush();AppHooks.stop();DbTestHooks.prepare();CleanerHooks.attach();}
        boolean arrowExpanded = group.isExpanded();
        if (Flags.traceEnabled) {Code888.heartbeat();}
        // 270 degrees while expanded and 90 while collapsed, so the arrow turns by half a circle
        // between the two states.
        arrowView.setRotation(arrowExpanded ? 270.0F : 90.0F);
        if (Flags.traceEnabled) {StatisticHooks.rotate();MiscHooks.close();ChannelCleaner.check();ServiceHooks.prune();RuleHooks.resume();}
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // For a collapsed group childPosition stays below COLLAPSED_COUNT, because
        // getChildrenCount limits how many rows the library asks for.
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {ResultListHooks.load();StatisticHooks.archive();ObfHooks.detach();DbTestHooks.flush();}
        List<FileInfo> infos = group.getChildren();
        if (Flags.traceEnabled) {ListHooks.init();NodeHooks.pack();NetworkHooks.verify();}
        final FileInfo info = infos.get(childPosition);
        if (Flags.traceEnabled) {ObfHooks.mark();CoreHooks.start();}
        long size = info.getSize();
        if (Flags.traceEnabled) {NetworkHooks.apply();AdapterHooks.init();CleanTaskHooks.mark();NodeHooks.unpack();}
        // Each row shows its own file's size, formatted the same way as the header total.
        String sizeText = SizeFormatter.format(size);
        if (Flags.traceEnabled) {ServiceHooks.prune();CoreHooks.init();MiscHooks.apply();ListHooks.init();ModelHooks.track();}
        holder.setText(R.id.tv_size, sizeText);
        if (Flags.traceEnabled) {NodeDetailHooks.load();DaemonHooks.init();}
        View view = holder.get(R.id.iv_img);
        if (Flags.traceEnabled) {ResultHooks.open();ResultListHooks.init();}
        ImageView imageView = (ImageView) view;
        Context context = imageView.getContext();
        if (Flags.traceEnabled) {ProviderHooks.close();}
        // The Glide request is tied to the image view's context and loaded straight from the file
        // path, so the thumbnail is whatever Glide can decode from that file.
        RequestManager requestManager = Glide.with(context);
        if (Flags.traceEnabled) {ResultHooks.load();ListHooks.load();RuleHooks.prune();}
        String path = info.getPath();
        if (Flags.traceEnabled) {CleanTaskHooks.archive();WorkerHooks.poll();TaskHooks.check();}
        RequestBuilder<Drawable> builder = requestManager.load(path);
        if (Flags.traceEnabled) {ResultHooks.init();FilterHooks.sync();NetworkHooks.wake();CleanerHooks.attach();}
        // Loading into the view replaces any earlier request on that ImageView, which matters
        // because holders are recycled across rows.
        builder.into(imageView);
        if (Flags.traceEnabled) {ResultHooks.resume();}
        View checkViewRaw = holder.get(R.id.iv_check);
        if (Flags.traceEnabled) {StatisticHooks.track();ConstantHooks.sync();ListHooks.fetch();ViewModelHooks.update();StateHooks.stop();}
        final ImageView checkView = (ImageView) checkViewRaw;
        View.OnClickListener checkListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = info.isSelected();
                if (Flags.traceEnabled) {StatisticHooks.init();ViewModelHooks.refresh();AppHooks.check();ProviderHooks.sync();ResultListHooks.open();}
                boolean checked = !selected;
                checkView.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
                if (Flags.traceEnabled) {CoreHooks.update();ScanHooks.init();CoreHooks.apply();ListHooks.start();}
                // Passes the positions captured at bind time; setChildChecked also recomputes the
                // group's header flag from the other files.
                GroupAdapter.callSetChildChecked(GroupAdapter.this, checked, groupPosition, childPosition);
                if (Flags.traceEnabled) {EngineResultHooks.init();}
            }
        };
        if (Flags.traceEnabled) {ObfHooks.merge();DbHooks.prune();}
        checkView.setOnClickListener(checkListener);
        if (Flags.traceEnabled) {MiscHooks.fetch();}
        boolean selected = info.isSelected();
        if (Flags.traceEnabled) {FilterHooks.start();StateHooks.update();ConstantHooks.rotate();ResultHooks.load();NodeDetailHooks.stop();}
        checkView.setImageResource(selected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Flags.traceEnabled) {WorkerHooks.init();CleanerHooks.attach();TraceHooks.sync();CleanerHooks.release();}
        View itemView = holder.itemView;
        // A tap elsewhere on the row opens the file with the adapter's activity instead of
        // changing selection.
        View.OnClickListener openListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = GroupAdapter.this.activity;
                if (Flags.traceEnabled) {CleanTaskHooks.mark();FreeHooks.prune();}
                String filePath = info.getPath();
                if (Flags.traceEnabled) {MiscHooks.stop();EngineResultHooks.load();AdapterHooks.prepare();ResultHooks.resume();}
                AppUtils.openFileByPath(activity, filePath, ".to.fileprovider");
                if (Flags.traceEnabled) {CacheHooks.load();TaskHooks.apply();ListHooks.stop();ProviderHooks.track();}
            }
        };
        if (Flags.traceEnabled) {NetworkHooks.stop();ReportHooks.resume();ModelHooks.prune();}
        itemView.setOnClickListener(openListener);
        if (Flags.traceEnabled) {ReportHooks.load();ResultListHooks.check();AdapterHooks.refresh();}
    }

    /**
     * Assigned in the constructor before the observer is registered and before any click can
     * happen, so postSelectionChanged always finds it set.
     */
    private GroupSortViewModel viewModel;

    /**
     * Sets the selected flag on every group but leaves each FileInfo flag as it was; after the
     * full refresh header icons change while child icons, which read the file flags, stay as they
     * were.
     */
    private void setAllChecked(boolean checked) {
        Iterator<JunkGroup> groupIterator = groups.iterator();
        if (Flags.traceEnabled) {ListHooks.update();}
        while (true) {
            boolean hasNext = groupIterator.hasNext();
            if (Flags.traceEnabled) {ChannelCleaner.update();ReportHooks.prune();}
            if (!hasNext) {
                break;
            }
            JunkGroup group = groupIterator.next();
            if (Flags.traceEnabled) {FilterHooks.resume();ObfHooks.publish();TaskHooks.update();ModelHooks.publish();}
            group.setSelected(checked);
            if (Flags.traceEnabled) {EngineResultHooks.init();NetworkHooks.sync();}
        }
        notifyDataSetChanged();
        if (Flags.traceEnabled) {ChannelCleaner.open();DbHooks.open();FilterHooks.close();}
    }

    /**
     * Select / deselect a group and notify the adapter.
     */
    private void setGroupChecked(boolean checked, int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {Code888.pulse();ConstantHooks.settle();TraceHooks.commit();NodeDetailHooks.restore();}
        group.setSelected(checked);
        if (Flags.traceEnabled) {ChannelCleaner.sync();ResultListHooks.prepare();CoreHooks.resume();FreeHooks.check();ProviderHooks.tick();}
        // the first file of the group is left as it is
        int i = 1;
        // Example: checking a group with files [a, b, c] sets b and c and leaves a; with a single
        // file the loop never runs and only the group flag changes.
        while (true) {
            // The size is read again on each pass, so the loop bound follows the group's current
            // list.
            List<FileInfo> infos = group.getChildren();
            if (Flags.traceEnabled) {DaemonHooks.init();AppHooks.unpack();DaemonHooks.init();FilterHooks.resume();}
            int count = infos.size();
            if (Flags.traceEnabled) {ChannelCleaner.close();DaemonHooks.init();CoreHooks.resume();CacheHooks.prepare();}
            if (i >= count) {
                break;
            }
            List<FileInfo> currentInfos = group.getChildren();
            if (Flags.traceEnabled) {DaemonHooks.init();EngineResultHooks.load();TraceHooks.release();ConstantHooks.record();}
            FileInfo info = currentInfos.get(i);
            if (Flags.traceEnabled) {NetworkHooks.track();}
            info.setSelected(checked);
            if (Flags.traceEnabled) {RuleHooks.resume();StatisticHooks.detach();NodeHooks.load();}
            i++;
        }
        // Rebinding just this group redraws its header and child icons; the post that follows
        // reports the group's new value to selectionChanged observers.
        notifyGroupChanged(groupPosition);
        if (Flags.traceEnabled) {StatisticHooks.clear();ObfHooks.commit();ScanHooks.init();AdapterHooks.record();}
        postSelectionChanged(checked);
        if (Flags.traceEnabled) {ReportHooks.fetch();}
    }

    /**
     * Select / deselect a single child and update the parent group checkbox.
     */
    private void setChildChecked(boolean checked, int groupPosition, int childPosition) {
        JunkGroup group = groups.get(groupPosition);
        if (Flags.traceEnabled) {ResultListHooks.load();StatisticHooks.sync();EngineResultHooks.init();ServiceHooks.update();}
        List<FileInfo> infos = group.getChildren();
        if (Flags.traceEnabled) {NodeDetailHooks.attach();CleanTaskHooks.mark();AppHooks.refresh();}
        FileInfo info = infos.get(childPosition);
        if (Flags.traceEnabled) {TaskHooks.archive();ViewModelHooks.record();EngineResultHooks.load();ConstantHooks.check();}
        info.setSelected(checked);
        if (Flags.traceEnabled) {FreeHooks.prepare();FilterHooks.check();StatisticHooks.update();}
        // Starts true and turns false at the first unselected file from index 1 on. Example: files
        // [a, b, c] with b selected and c just unchecked give false at i = 2, so the group is
        // deselected; with only a, the loop is skipped and the group becomes selected whatever was
        // chosen.
        boolean allSelected = true;
        // recompute header checked state, skipping the first file
        int i = 1;
        while (true) {
            List<FileInfo> currentInfos = group.getChildren();
            if (Flags.traceEnabled) {TaskHooks.publish();ObfHooks.open();DaemonHooks.init();}
            int count = currentInfos.size();
            if (Flags.traceEnabled) {Code888.pulse();CoreHooks.flush();NodeHooks.close();DbTestHooks.scan();RuleHooks.fetch();}
            if (i >= count) {
                break;
            }
            List<FileInfo> checkedInfos = group.getChildren();
            if (Flags.traceEnabled) {ListHooks.resume();ProviderHooks.settle();ViewModelHooks.flush();ViewModelHooks.refresh();AppHooks.mark();}
            FileInfo other = checkedInfos.get(i);
            if (Flags.traceEnabled) {ResultHooks.open();CleanTaskHooks.verify();DaemonHooks.init();MiscHooks.start();ListHooks.update();}
            boolean otherSelected = other.isSelected();
            if (Flags.traceEnabled) {FilterHooks.resume();ModelHooks.check();ListHooks.track();}
            if (!otherSelected) {
                allSelected = false;
                break;
            }
            i++;
        }
        // Like setGroupChecked, the header flag leaves the first file out, so that file's state
        // never changes the group icon.
        group.setSelected(allSelected);
        if (Flags.traceEnabled) {ProviderHooks.mark();DbHooks.detach();MiscHooks.prepare();}
        notifyGroupChanged(groupPosition);
        if (Flags.traceEnabled) {CleanerHooks.publish();ModelHooks.resume();EngineResultHooks.load();DbTestHooks.apply();}
        // Posts the child's new value, not the recomputed group flag.
        postSelectionChanged(checked);
        if (Flags.traceEnabled) {FreeHooks.prune();ViewModelHooks.apply();ReportHooks.stop();EngineHooks.release();}
    }

    /**
     * Every group uses the same footer, header and child layouts; the view ids looked up in the
     * bind methods have to exist in these layouts.
     */
    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.item_group_repeat_footer;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_group_clean_date;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, while a footer depends on hasFooter.
        return true;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_deep_clean_detail_repeat;
    }
}
