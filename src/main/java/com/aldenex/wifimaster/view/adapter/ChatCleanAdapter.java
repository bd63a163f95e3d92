/*
 * Fills a RecyclerView with three row kinds drawn from an activity-scoped ChatCleanViewModel.
 * There is a header showing two sizes under codes 1 and 2 with a check for each, a title row, and
 * one row per category number showing that category's size. The header's expanded and checked
 * state lives in adapter fields, so each header bind reads it, and refreshSizes turns a check off
 * when its size is zero. A press of the header button posts the checked codes to typesLiveData,
 * and a category row click posts its number to categoryLiveData; both then report an event whose
 * name depends on getCleanType. refresh rebinds every row so that sizes and scan flags changed in
 * the view model reach the screen.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;
import sdk.umeng.EventBuilder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hopemobi.ak.Code888;
import com.lib.common.base.adapter.BaseMultiTypeAdapter;
import com.lib.common.utils.ActionThrottler;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.common.device.DeviceHooks;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.function.statistic.StatisticHooks;
import com.aldenex.wifimaster.model.entity.EntityHooks;

import java.util.ArrayList;
import java.util.List;

public class ChatCleanAdapter extends BaseMultiTypeAdapter {

    private static final String TAG = "ChatCleanerAdapter";

    /**
     * Row kinds, matched against Item.getType() in the constructor and against viewType in
     * onCreateViewHolder.
     */
    public static final int TYPE_ONE_KEY_CLEAN = 1; // 一键清理板块
    public static final int TYPE_TITLE = 2; // 标题
    public static final int TYPE_NORMAL_CLEAN = 3; // 普通清理项，比如图片、视频、表情、文件、语音

    private Activity activity;
    private ChatCleanViewModel viewModel;
    /**
     * Shared by every OneKeyCleanHolder this adapter creates, so the state survives view recycling
     * while the adapter lives. Starting at true means the first toggle collapses, turning moreIv
     * from 360, the same as its resting angle, to 180.
     */
    private boolean expand = true; // 是否展开状态
    /**
     * Both checks start true and are read by refreshSizes and oneKeyClean. refreshSizes sets one
     * to false when its scan flag is set and its size is zero or less; only a click on its row
     * sets it true again.
     */
    private boolean junkChecked = true; // 垃圾是否被选中，默认true
    private boolean cacheChecked = true; // 缓存是否被选中，默认true

    /**
     * Takes a FragmentActivity because ViewModelProviders.of scopes the view model to it. Adapters
     * built later for the same activity get the same ChatCleanViewModel, and with it the list and
     * sizes already gathered.
     */
    public ChatCleanAdapter(FragmentActivity activity) {
        this.activity = activity;
        viewModel = ViewModelProviders.of(activity).get(ChatCleanViewModel.class);
        // The one-key-clean header is inserted at index 0 of the view model's list once: an
        // adapter built again for this activity, after a configuration change, finds it there. That
        // keeps the header first, above the title and category rows.
        Item item = BaseMultiTypeAdapter.createItem(TYPE_ONE_KEY_CLEAN);
        List<Item> items = viewModel.getItems();
        if (items.isEmpty() || items.get(0).getType() != TYPE_ONE_KEY_CLEAN) {
            viewModel.addItem(0, item);
        }
        // Passed after the header check, so position 0 holds the header whether it was inserted
        // now or earlier.
        setItems(viewModel.getItems());
    }

    /**
     * notifyDataSetChanged rebinds every visible row: the header reruns refreshSizes and each
     * category row reruns bind, so both pick up the view model's current sizes and flags.
     */
    public void refresh() {
        notifyDataSetChanged();
        // Blocks guarded by Flags.enabled run only when that flag is set; every value this adapter
        // shows is assigned outside them.
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.data.local.LocalDataHooks.sync();
            com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.stop();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false: parent only supplies layout parameters,
        // because RecyclerView adds the row view itself.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ONE_KEY_CLEAN: {
                LayoutInflater inflater = LayoutInflater.from(activity);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.net.NetHooks.refresh();
                    AdapterHooks.flush();
                }
                View oneKeyCleanView = inflater.inflate(
                        R.layout.item_chat_one_key_clean, parent, false);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.constant.ConstantHooks.warmUp();
                    com.aldenex.wifimaster.common.util.UtilHooks.attach();
                    com.aldenex.wifimaster.constant.ConstantHooks.close();
                }
                // The holder's constructor binds its views and resets the header to a "0B" total
                // with a disabled button until onBindViewHolder supplies real sizes.
                holder = new OneKeyCleanHolder(oneKeyCleanView);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.ui.UiHooks.stop();
                    com.aldenex.wifimaster.common.core.cache.CacheHooks.refresh();
                }
                break;
            }
            case TYPE_TITLE: {
                LayoutInflater inflater = LayoutInflater.from(activity);
                if (Flags.enabled) {
                    AdapterHooks.load();
                }
                View titleView = inflater.inflate(
                        R.layout.item_chat_normal_clean_title, parent, false);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.service.ServiceHooks.flush();
                    SystemInfoProbe.sync();
                    com.aldenex.wifimaster.common.util.UtilHooks.clear();
                    com.aldenex.wifimaster.common.util.UtilHooks.start();
                    com.aldenex.wifimaster.db.test.TestDbHooks.check();
                }
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // title view. onBindViewHolder has no branch for it, so the title shows exactly
                // what the layout defines.
                holder = new RecyclerView.ViewHolder(titleView) {};
                if (Flags.enabled) {
                    DeviceHooks.restore();
                    SystemInfoProbe.flush();
                    com.aldenex.wifimaster.service.ServiceHooks.open();
                    com.aldenex.wifimaster.common.media.MediaHooks.reset();
                    com.aldenex.wifimaster.common.store.StoreHooks.update();
                }
                break;
            }
            case TYPE_NORMAL_CLEAN: {
                LayoutInflater inflater = LayoutInflater.from(activity);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.service.ServiceHooks.sync();
                    com.aldenex.wifimaster.common.ui.UiHooks.start();
                    com.aldenex.wifimaster.common.net.NetHooks.refresh();
                }
                View normalCleanView = inflater.inflate(
                        R.layout.item_chat_normal_clean, parent, false);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.ui.UiHooks.pause();
                }
                // Icon, texts and size are filled per position later, in bind.
                holder = new NormalCleanHolder(normalCleanView);
                if (Flags.enabled) {
                    DeviceHooks.start();
                    clean.ChannelCleaner.open();
                    clean.ChannelCleaner.close();
                    StatisticHooks.unregister();
                }
                break;
            }
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The header ignores position: everything it shows comes from the view model and the
        // adapter's fields.
        if (holder instanceof OneKeyCleanHolder) {

            OneKeyCleanHolder oneKeyCleanHolder = (OneKeyCleanHolder) holder;
            oneKeyCleanHolder.refreshSizes();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
                com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.prepare();
                com.aldenex.wifimaster.executor.Utils2.reset();
                com.aldenex.wifimaster.common.core.CoreHooks.flush();
                com.aldenex.wifimaster.common.clean.CleanHooks.check();
            }

        } else if (holder instanceof NormalCleanHolder) {

            // A category row's Item carries its category number as data. When getItem returns
            // null, bind is skipped and a recycled row keeps what it last showed.
            Item item = getItem(position);
            if (Flags.enabled) {
                com.aldenex.wifimaster.service.ServiceHooks.prepare();
                clean.ChannelCleaner.pause();
                StatisticHooks.register();
                com.aldenex.wifimaster.common.ui.UiHooks.refresh();
                AppProbe.start();
            }
            if (item != null) {
                Object value = item.getData();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.DbHooks.save();
                    com.aldenex.wifimaster.common.core.CoreHooks.apply();
                    com.aldenex.wifimaster.provider.ProviderHooks.load();
                }
                // The cast requires the data to be an Integer. Its value, for example 5, picks the
                // icon and strings in bind and is the code passed to getItemSize.
                int category = (Integer) value;
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.free.FreeHooks.sync();
                    com.aldenex.wifimaster.service.ServiceHooks.start();
                }
                ((NormalCleanHolder) holder).bind(category);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.node.NodeHooks.measure();
                    com.aldenex.wifimaster.function.antirub.network.NetworkHooks.validate();
                    StatisticHooks.unbind();
                    com.aldenex.wifimaster.common.data.local.LocalDataHooks.sync();
                }
            }

        }

    }

    /**
     * Header row holder. Being an inner class, it reads and writes the adapter's viewModel,
     * activity, expand, junkChecked and cacheChecked directly, so all instances share that state.
     */
    class OneKeyCleanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_total_size)
        TextView totalSizeTv;
        @BindView(R.id.tv_selected_size)
        TextView selectedSizeTv;
        @BindView(R.id.tv_one_key_clean)
        TextView oneKeyCleanTv;
        @BindView(R.id.lay_head)
        ViewGroup headLay;
        @BindView(R.id.lay_junk)
        ViewGroup junkLay; // 垃圾
        @BindView(R.id.lay_cache)
        ViewGroup cacheLay; // 缓存

        @BindView(R.id.tv_junk_size)
        TextView junkSizeTv;
        @BindView(R.id.tv_cache_size)
        TextView cacheSizeTv;
        @BindView(R.id.iv_junk_check)
        ImageView junkCheckIv;
        @BindView(R.id.iv_cache_check)
        ImageView cacheCheckIv;

        @BindView(R.id.iv_more)
        ImageView moreIv;

        public OneKeyCleanHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must come first: it fills the @BindView fields that resetTotalSize
            // writes to and attaches the debounced listeners for the four click ids.
            ButterKnife.bind(this, itemView);
            resetTotalSize();
        }

        /**
         * Called by those listeners with the clicked view; the id decides which single action
         * runs.
         */
        @OnClick({R.id.tv_one_key_clean, R.id.lay_head, R.id.lay_junk, R.id.lay_cache})
        public void onClick(View view) {
            int id = view.getId();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.data.DataHooks.update();
                com.aldenex.wifimaster.common.util.UtilHooks.close();
            }
            // The case labels are the four ids wired in the binding; any other id falls to default
            // and does nothing.
            switch (id) {
                case R.id.tv_one_key_clean:
                    oneKeyClean();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.function.node.NodeHooks.unregister();
                        com.aldenex.wifimaster.common.core.cache.CacheHooks.refresh();
                        com.aldenex.wifimaster.common.store.StoreHooks.load();
                    }
                    break;
                case R.id.lay_head:
                    toggleExpanded();
                    if (Flags.enabled) {
                        com.hopenebula.status.PlatformProbes.validate();
                        com.aldenex.wifimaster.common.data.local.LocalDataHooks.sync();
                        com.aldenex.wifimaster.provider.ProviderHooks.prepare();
                        com.aldenex.wifimaster.common.data.DataHooks.refresh();
                    }
                    break;
                case R.id.lay_junk:
                    toggleJunkSelection();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.function.node.NodeHooks.publish();
                        com.aldenex.wifimaster.function.node.NodeHooks.trim();
                    }
                    break;
                case R.id.lay_cache:
                    toggleCache();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.model.task.TaskHooks.schedule();
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Builds the list of size codes that are both checked and scanned. If that list is not
         * empty, it posts the list and reports the click.
         */
        private void oneKeyClean() {
            ActionThrottler guard = ActionThrottler.getInstance();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.media.MediaHooks.update();
                com.aldenex.wifimaster.common.media.MediaHooks.sync();
                com.hopenebula.status.PlatformProbes.stop();
            }
            // tryAcquire decides whether this press counts; a false result ends the method before
            // anything is posted or reported.
            boolean allowed = guard.tryAcquire();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.net.NetHooks.refresh();
                com.aldenex.wifimaster.common.data.DataHooks.check();
                com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
                com.aldenex.wifimaster.function.node.NodeHooks.verify();
                EntityHooks.stop();
            }
            if (!allowed) {
                return;
            }

            // Code 1 means junk and 2 means cache, the same codes refreshSizes passes to
            // getItemSize. Junk is always added before cache, so with both checked and scanned the
            // list is [1, 2].
            ArrayList<Integer> types = new ArrayList<>();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.clean.CleanHooks.clear();
                EntityHooks.schedule();
                EntityHooks.detach();
                com.aldenex.wifimaster.model.io.IoHooks.load();
            }
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.test.TestDbHooks.restore();
            }
            // A row counts only once its scan has finished, as in refreshSizes.
            if (junkChecked && viewModel.imageFlag) {
                if (Flags.enabled) {
                    SystemInfoProbe.detach();
                    AdapterHooks.refresh();
                }
                types.add(1);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.data.local.LocalDataHooks.update();
                    com.hopenebula.status.PlatformProbes.poll();
                    com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.register();
                }
            }
            if (Flags.enabled) {
                com.aldenex.wifimaster.provider.ProviderHooks.coolDown();
                com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
                com.aldenex.wifimaster.function.free.FreeHooks.check();
                StatisticHooks.unregister();
                EntityHooks.prepare();
            }
            // Example: junk unchecked and cache checked with videoFlag set gives [2]; a checked
            // cache whose videoFlag is still false is left out.
            if (cacheChecked && viewModel.videoFlag) {
                if (Flags.enabled) {
                    com.aldenex.wifimaster.provider.ProviderHooks.pause();
                    app.AppHooks.report();
                    com.aldenex.wifimaster.constant.ConstantHooks.touch();
                }
                types.add(2);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.executor.Utils2.sync();
                }
            }

            if (Flags.enabled) {
                EntityHooks.drain();
            }
            // An empty list, as when both are unchecked, posts nothing and reports nothing.
            if (types.size() > 0) {
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.free.FreeHooks.refresh();
                    com.aldenex.wifimaster.common.core.CoreHooks.update();
                }
                // postValue hands the list to the main thread later, so typesLiveData observers
                // receive it after this click handler returns; a second post before delivery
                // replaces the first.
                viewModel.typesLiveData.postValue(types);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.test.TestDbHooks.sync();
                    com.aldenex.wifimaster.common.media.MediaHooks.close();
                    com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
                    DeviceHooks.validate();
                }
                clickCleanButton();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.model.task.TaskHooks.update();
                    com.aldenex.wifimaster.model.task.TaskHooks.cancel();
                    com.aldenex.wifimaster.common.tasks.TaskSupport.close();
                }
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.test.TestDbHooks.open();
                    com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.inspect();
                }
            }
        }

        /**
         * Picks an analytics page and event name from getCleanType: type 1 selects WX_CLEAN_DETAIL
         * with its event string, and type 2 selects QQ_CLEAN_DETAIL with another.
         */
        private void clickCleanButton() {
            int type = viewModel.getCleanType();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.tasks.TaskSupport.reset();
                com.aldenex.wifimaster.common.ui.UiHooks.resume();
            }
            // Both stay null unless the clean type matches one of the two cases.
            AppSaPage page = null;
            String event = null;
            switch (type) {
                case 1:
                    page = AppSaPage.WX_CLEAN_DETAIL;
                    event = "click_wechat_clean_btn";
                    break;
                case 2:
                    page = AppSaPage.QQ_CLEAN_DETAIL;
                    event = "click_qq_clean_btn";
                    break;
                default:
                    break;
            }

            // page and event are set together in the switch, so either both reports below run or
            // neither does.
            if (event != null) {
                EventBuilder builder = EventBuilder.create(event);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.constant.ConstantHooks.report();
                    com.aldenex.wifimaster.common.tasks.TaskSupport.check();
                    com.aldenex.wifimaster.common.ui.UiHooks.load();
                    com.aldenex.wifimaster.common.data.DataHooks.refresh();
                }
                // Sends the bare event; the page click is then tracked separately through
                // PageEventTracker.
                builder.report();
                if (Flags.enabled) {
                    AdapterHooks.unbind();
                    com.aldenex.wifimaster.common.ui.UiHooks.sync();
                    com.aldenex.wifimaster.executor.Utils2.sync();
                    AppProbe.report();
                }
            }

            if (page != null) {
                PageEventTracker.trackElementClick(page, "点击一键清理");
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.clean.CleanHooks.pause();
                }
            }
        }

        /**
         * Flips expand and shows or hides both rows, turning moreIv to match. It touches only this
         * holder's views and asks for no rebind.
         */
        private void toggleExpanded() {
            if (Flags.enabled) {
                AppProbe.update();
            }
            expand = !expand;
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.store.StoreHooks.sync();
                com.aldenex.wifimaster.function.free.FreeHooks.reset();
            }
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.clean.CleanHooks.detach();
                AdapterHooks.unbind();
                com.aldenex.wifimaster.function.antirub.network.NetworkHooks.detach();
                Code888.method3();
            }
            // expand already holds the new state: true means the rows were hidden and are shown
            // now.
            if (expand) {
                junkLay.setVisibility(View.VISIBLE);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.core.cache.CacheHooks.prepare();
                    AdapterHooks.flush();
                    com.aldenex.wifimaster.function.antirub.network.NetworkHooks.stop();
                    com.aldenex.wifimaster.model.task.TaskHooks.record();
                }
                cacheLay.setVisibility(View.VISIBLE);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.data.local.LocalDataHooks.prepare();
                }
                animateExpand();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.ui.UiHooks.clear();
                    EntityHooks.detach();
                    com.aldenex.wifimaster.function.node.NodeHooks.poll();
                    com.aldenex.wifimaster.common.data.DataHooks.refresh();
                    com.aldenex.wifimaster.function.node.NodeHooks.dispatch();
                }
            } else {
                junkLay.setVisibility(View.GONE);
                if (Flags.enabled) {
                    Code888.method7();
                    com.aldenex.wifimaster.common.core.cache.CacheHooks.refresh();
                    com.aldenex.wifimaster.common.media.MediaHooks.reset();
                    com.aldenex.wifimaster.common.clean.CleanHooks.detach();
                }
                cacheLay.setVisibility(View.GONE);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.executor.Utils2.flush();
                    com.aldenex.wifimaster.common.core.CoreHooks.load();
                    com.aldenex.wifimaster.common.CommonHooks.update();
                    com.aldenex.wifimaster.common.tasks.TaskSupport.prepare();
                    com.aldenex.wifimaster.db.DbHooks.cancel();
                }
                collapse();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
                    com.aldenex.wifimaster.executor.Utils2.check();
                    com.aldenex.wifimaster.executor.Utils2.load();
                }
            }
        }

        /**
         * Rotates moreIv from 180 to 360 degrees about its centre in 300 ms. setFillAfter keeps
         * the final angle, which is where collapse starts.
         */
        private void animateExpand() {
            RotateAnimation rotateAnimation = new RotateAnimation(180, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            if (Flags.enabled) {
                SystemInfoProbe.restore();
                com.aldenex.wifimaster.common.store.StoreHooks.detach();
                com.aldenex.wifimaster.db.DbHooks.prepare();
            }
            rotateAnimation.setDuration(300);
            if (Flags.enabled) {
                com.aldenex.wifimaster.model.io.IoHooks.restore();
                com.aldenex.wifimaster.function.node.NodeHooks.prepare();
                com.aldenex.wifimaster.db.test.TestDbHooks.update();
            }
            rotateAnimation.setFillAfter(true);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.CommonHooks.update();
                com.aldenex.wifimaster.common.media.MediaHooks.attach();
                AppProbe.flush();
                com.aldenex.wifimaster.service.ServiceHooks.unbind();
                AdapterHooks.load();
            }
            moreIv.startAnimation(rotateAnimation);
            if (Flags.enabled) {
                clean.ChannelCleaner.load();
                com.aldenex.wifimaster.common.tasks.TaskSupport.resume();
                com.aldenex.wifimaster.model.task.TaskHooks.flush();
                app.AppHooks.clear();
                com.aldenex.wifimaster.executor.Utils2.open();
            }
        }

        /**
         * Mirror of animateExpand, from 360 back to 180, so repeated toggles continue from the
         * held angle without a jump.
         */
        private void collapse() {
            RotateAnimation rotateAnimation = new RotateAnimation(360, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.CommonHooks.refresh();
                StatisticHooks.report();
                app.AppHooks.inspect();
            }
            rotateAnimation.setDuration(300);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.tasks.TaskSupport.reset();
                com.aldenex.wifimaster.common.core.cache.CacheHooks.prepare();
                EntityHooks.save();
                com.aldenex.wifimaster.common.media.MediaHooks.detach();
                com.aldenex.wifimaster.service.ServiceHooks.detach();
            }
            rotateAnimation.setFillAfter(true);
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.test.TestDbHooks.prepare();
                com.aldenex.wifimaster.common.media.MediaHooks.prepare();
            }
            moreIv.startAnimation(rotateAnimation);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.CommonHooks.prepare();
                com.aldenex.wifimaster.model.task.TaskHooks.apply();
                com.aldenex.wifimaster.provider.ProviderHooks.report();
                com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.poll();
            }
        }

        /**
         * Flips the adapter-wide junkChecked and rebinds so that refreshSizes redraws the icon and
         * the selected total. With imageFlag set and a junk size of zero, that rebind sets
         * junkChecked back to false, so such a row stays unchecked.
         */
        private void toggleJunkSelection() {
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.inspect();
                com.aldenex.wifimaster.common.clean.CleanHooks.restore();
                com.aldenex.wifimaster.db.test.TestDbHooks.unbind();
                com.aldenex.wifimaster.service.ServiceHooks.resume();
                com.aldenex.wifimaster.common.CommonHooks.refresh();
            }
            junkChecked = !junkChecked;
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.DbHooks.release();
                com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
                com.aldenex.wifimaster.function.antirub.network.NetworkHooks.pause();
                com.aldenex.wifimaster.service.ServiceHooks.flush();
                Code888.method6();
            }
            // A full notifyDataSetChanged also rebinds every category row, which reruns their bind
            // and size lookups.
            notifyDataSetChanged();
            if (Flags.enabled) {
                com.aldenex.wifimaster.constant.ConstantHooks.collect();
                Code888.method8();
            }
        }

        /**
         * Same as toggleJunkSelection but for cache. An empty cache (with videoFlag set) is
         * unchecked again on the rebind.
         */
        private void toggleCache() {
            if (Flags.enabled) {
                AppProbe.unbind();
            }
            // Flipped before the rebind that reads it in refreshSizes.
            cacheChecked = !cacheChecked;
            if (Flags.enabled) {
                clean.ChannelCleaner.refresh();
                com.aldenex.wifimaster.provider.ProviderHooks.inspect();
            }
            notifyDataSetChanged();
            if (Flags.enabled) {
                com.aldenex.wifimaster.service.ServiceHooks.reset();
                AppProbe.apply();
                app.AppHooks.sync();
                com.aldenex.wifimaster.common.core.cache.CacheHooks.refresh();
            }
        }

        /**
         * Recomputes the header from the view model. Example: both scan flags set, getItemSize(1)
         * is 300 and getItemSize(2) is 200, junk checked and cache unchecked. Both rows become
         * visible, totalSizeTv shows 500 formatted, and the selected label and button show 300. A
         * flag that is still false leaves that size at 0, its row's visibility and check
         * untouched, and adds nothing.
         */
        public void refreshSizes() {
            long total = 0; // 默认情况下总垃圾大小为 0

            long junkSize = 0;
            if (Flags.enabled) {
                Code888.method2();
            }
            // imageFlag gates the code-1 row, the same pairing oneKeyClean uses for junk.
            if (viewModel.imageFlag) {
                junkLay.setVisibility(View.VISIBLE);
                if (Flags.enabled) {
                    app.AppHooks.validate();
                    app.AppHooks.commit();
                    com.aldenex.wifimaster.common.ui.UiHooks.sync();
                    com.aldenex.wifimaster.common.data.DataHooks.prepare();
                    com.aldenex.wifimaster.common.net.NetHooks.load();
                }
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.data.local.LocalDataHooks.sync();
                }
                // Code 1 is the junk size, the same code oneKeyClean posts.
                junkSize = viewModel.getItemSize(1);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.util.UtilHooks.check();
                    com.aldenex.wifimaster.common.CommonHooks.update();
                    app.AppHooks.inspect();
                }
                String junkText = SizeFormatter.format(junkSize);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.model.task.TaskHooks.verify();
                    com.aldenex.wifimaster.model.task.TaskHooks.validate();
                }
                junkSizeTv.setText(junkText);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.model.DeviceProbe.commit();
                }
                // A size of zero or less unchecks junk so that an empty size cannot be selected;
                // nothing in this method checks it again.
                if (junkSize <= 0) {
                    junkChecked = false;
                    if (Flags.enabled) {
                        EntityHooks.notifyChange();
                        AppProbe.close();
                        com.aldenex.wifimaster.db.DbHooks.coolDown();
                    }
                }
            }

            long cacheSize = 0;
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.poll();
                com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
                com.aldenex.wifimaster.common.net.NetHooks.prepare();
                com.aldenex.wifimaster.model.task.TaskHooks.measure();
                StatisticHooks.load();
            }
            // videoFlag gates the code-2 cache row in the same way.
            if (viewModel.videoFlag) {
                cacheLay.setVisibility(View.VISIBLE);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.model.DeviceProbe.stop();
                    com.aldenex.wifimaster.constant.ConstantHooks.start();
                    com.aldenex.wifimaster.common.media.MediaHooks.pause();
                }
                if (Flags.enabled) {
                    Code888.method14();
                    AdapterHooks.refresh();
                    DeviceHooks.check();
                    com.aldenex.wifimaster.function.antirub.network.NetworkHooks.record();
                    com.aldenex.wifimaster.common.util.UtilHooks.attach();
                }
                cacheSize = viewModel.getItemSize(2);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.media.MediaHooks.load();
                    com.aldenex.wifimaster.provider.ProviderHooks.pause();
                }
                String cacheText = SizeFormatter.format(cacheSize);
                if (Flags.enabled) {
                    Code888.method17();
                    com.aldenex.wifimaster.model.DeviceProbe.notifyChange();
                    com.aldenex.wifimaster.model.io.IoHooks.detach();
                    AppProbe.validate();
                }
                cacheSizeTv.setText(cacheText);
                if (Flags.enabled) {
                    clean.ChannelCleaner.stop();
                    com.aldenex.wifimaster.common.CommonHooks.update();
                }
                // Same rule as for junk: an empty cache is unchecked.
                if (cacheSize <= 0) {
                    cacheChecked = false;
                    if (Flags.enabled) {
                        app.AppHooks.clear();
                        com.aldenex.wifimaster.db.test.TestDbHooks.refresh();
                        com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.bind();
                        com.aldenex.wifimaster.common.tasks.TaskSupport.open();
                        com.aldenex.wifimaster.function.free.FreeHooks.reset();
                    }
                }
            }

            if (Flags.enabled) {
                com.aldenex.wifimaster.common.clean.CleanHooks.verify();
                com.hopenebula.status.PlatformProbes.check();
                com.aldenex.wifimaster.function.node.NodeHooks.save();
                com.aldenex.wifimaster.service.ServiceHooks.reset();
                com.aldenex.wifimaster.db.DbHooks.verify();
            }
            // Icons are set after the zero-size adjustments, so they show the checks that the
            // total actually uses.
            updateCheckIcon(junkCheckIv, junkChecked);
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.NodeHooks.verify();
                com.aldenex.wifimaster.db.test.TestDbHooks.open();
                com.aldenex.wifimaster.function.node.NodeHooks.record();
                com.aldenex.wifimaster.db.DbHooks.publish();
                com.aldenex.wifimaster.executor.Utils2.update();
            }
            if (Flags.enabled) {
                com.aldenex.wifimaster.model.io.IoHooks.resume();
                com.aldenex.wifimaster.common.data.DataHooks.check();
                com.aldenex.wifimaster.common.store.StoreHooks.check();
            }
            updateCheckIcon(cacheCheckIv, cacheChecked);
            if (Flags.enabled) {
                app.AppHooks.open();
                DeviceHooks.verify();
                com.aldenex.wifimaster.constant.ConstantHooks.validate();
            }

            if (Flags.enabled) {
                com.aldenex.wifimaster.db.test.TestDbHooks.restore();
            }
            // total sums only checked sizes, while totalText below always sums both. With 300 junk
            // checked and 200 cache unchecked, that is 300 selected against 500 overall.
            if (junkChecked) {
                total += junkSize;
            }
            if (Flags.enabled) {
                app.AppHooks.register();
                com.hopenebula.status.PlatformProbes.record();
                EntityHooks.dispatch();
                clean.ChannelCleaner.sync();
            }
            if (cacheChecked) {
                total += cacheSize;
            }

            String totalText = SizeFormatter.format(junkSize + cacheSize);
            if (Flags.enabled) {
                com.aldenex.wifimaster.model.DeviceProbe.prepare();
                com.aldenex.wifimaster.service.ServiceHooks.detach();
            }
            totalSizeTv.setText(totalText);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.net.NetHooks.update();
                com.aldenex.wifimaster.db.DbHooks.update();
                com.aldenex.wifimaster.common.core.cache.CacheHooks.prepare();
            }
            // Also enables the button only when total is above zero.
            updateSelectedSize(total);
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.test.TestDbHooks.unbind();
                com.aldenex.wifimaster.common.util.UtilHooks.stop();
                com.aldenex.wifimaster.model.task.TaskHooks.validate();
                app.AppHooks.save();
            }
        }

        /**
         * State shown before the first bind: a literal "0B" total and updateSelectedSize(0), which
         * leaves the button dimmed and disabled.
         */
        private void resetTotalSize() {
            totalSizeTv.setText("0B");
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.clean.CleanHooks.clear();
            }
            updateSelectedSize(0);
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.antirub.network.NetworkHooks.detach();
                com.aldenex.wifimaster.common.core.cache.CacheHooks.prepare();
            }
        }

        /**
         * Shared by both check icons; checked picks the selected drawable, otherwise the
         * unselected one.
         */
        private void updateCheckIcon(ImageView iv, boolean checked) {
            iv.setImageResource(checked ?
                    R.drawable.ic_fast_items_select :
                    R.drawable.ic_fast_items_unselect);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.core.cache.CacheHooks.refresh();
                com.aldenex.wifimaster.db.DbHooks.record();
                com.aldenex.wifimaster.model.task.TaskHooks.start();
                com.aldenex.wifimaster.common.core.cache.CacheHooks.refresh();
            }
        }

        /**
         * Formats size once and writes it into two string templates, the selected-size label and
         * the button text. For a size above zero the button is opaque and enabled. For zero it is
         * dimmed to 0.4 and disabled, so oneKeyClean cannot be reached until a checked row has a
         * size.
         */
        private void updateSelectedSize(long size) {
            String formatted = SizeFormatter.format(size);
            if (Flags.enabled) {
                com.aldenex.wifimaster.constant.ConstantHooks.record();
                com.aldenex.wifimaster.model.DeviceProbe.restore();
                com.aldenex.wifimaster.common.util.UtilHooks.pause();
                com.aldenex.wifimaster.common.data.local.LocalDataHooks.prepare();
                com.aldenex.wifimaster.common.tasks.TaskSupport.update();
            }
            if (Flags.enabled) {
                com.aldenex.wifimaster.model.DeviceProbe.report();
                clean.ChannelCleaner.resume();
                com.aldenex.wifimaster.model.io.IoHooks.prepare();
            }
            // getString fills the resource's format argument with the formatted size.
            String selectedText = activity.getString(R.string.cleaner_selected_size, formatted);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.media.MediaHooks.detach();
                com.aldenex.wifimaster.provider.ProviderHooks.load();
                com.hopenebula.status.PlatformProbes.collect();
                com.aldenex.wifimaster.common.core.cache.CacheHooks.refresh();
                com.aldenex.wifimaster.db.DbHooks.reset();
            }
            selectedSizeTv.setText(selectedText);
            if (Flags.enabled) {
                com.aldenex.wifimaster.model.task.TaskHooks.attach();
                com.aldenex.wifimaster.model.task.TaskHooks.reset();
                EntityHooks.attach();
                AdapterHooks.flush();
            }
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
            }
            String buttonText = activity.getString(R.string.cleaner_one_key_clean_btn, formatted);
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.NodeHooks.collect();
            }
            oneKeyCleanTv.setText(buttonText);
            if (Flags.enabled) {
                app.AppHooks.apply();
                com.aldenex.wifimaster.common.ui.UiHooks.close();
            }
            // The size here is the checked total, so unchecking both rows, or both being empty,
            // disables the button.
            if (size > 0) {
                oneKeyCleanTv.setAlpha(1);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.DbHooks.load();
                    com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.validate();
                    com.aldenex.wifimaster.common.ui.UiHooks.start();
                    com.aldenex.wifimaster.common.CommonHooks.prepare();
                    com.aldenex.wifimaster.common.CommonHooks.check();
                }
                oneKeyCleanTv.setEnabled(true);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.store.StoreHooks.close();
                    com.aldenex.wifimaster.service.ServiceHooks.close();
                }
            } else {
                oneKeyCleanTv.setAlpha(0.4f);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.clean.CleanHooks.pause();
                    com.aldenex.wifimaster.executor.Utils2.detach();
                }
                oneKeyCleanTv.setEnabled(false);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.executor.Utils2.resume();
                }
            }
        }

    }

    /**
     * Row for one chat file category. Its category field holds the category number passed to bind
     * (3 to 7), not the adapter position.
     */
    class NormalCleanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_desc)
        TextView descTv;
        @BindView(R.id.tv_size)
        TextView sizeTv;

        /**
         * Kept from the latest bind so that a click on a recycled row posts the category it
         * currently shows.
         */
        private int category;

        public NormalCleanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Maps categories 3 to 7 to an icon plus name and description strings, then shows the size
         * from getItemSize. Any other number leaves all three resource ids at 0.
         */
        public void bind(int category) {
            this.category = category;
            // 0 marks no resource, since Android never assigns resource id 0; the checks below use
            // > 0 to tell known categories apart.
            int iconRes = 0;
            int nameRes = 0;
            int descRes = 0;
            // The case numbers are the category codes stored as Item data; by resource name they
            // are 3 file, 4 image, 5 video, 6 voice and 7 emoji.
            switch (category) {
                case 3:
                    iconRes = R.drawable.ic_wechatclean_list_file;
                    nameRes = R.string.cleaner_category_file_name;
                    descRes = R.string.cleaner_category_file_desc;
                    break;
                case 4:
                    iconRes = R.drawable.ic_wechatclean_list_img;
                    nameRes = R.string.cleaner_category_image_name;
                    descRes = R.string.cleaner_category_image_desc;
                    break;
                case 5:
                    iconRes = R.drawable.ic_wechatclean_list_video;
                    nameRes = R.string.cleaner_category_video_name;
                    descRes = R.string.cleaner_category_video_desc;
                    break;
                case 6:
                    iconRes = R.drawable.ic_wechatclean_list_yuyin;
                    nameRes = R.string.cleaner_category_voice_name;
                    descRes = R.string.cleaner_category_voice_desc;
                    break;
                case 7:
                    iconRes = R.drawable.ic_wechatclean_list_doge;
                    nameRes = R.string.cleaner_category_emoji_name;
                    descRes = R.string.cleaner_category_emoji_desc;
                    break;
                default:
                    break;
            }
            iconIv.setImageResource(iconRes);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.store.StoreHooks.open();
            }
            CharSequence name;
            if (nameRes > 0) {
                if (Flags.enabled) {
                    com.aldenex.wifimaster.constant.ConstantHooks.save();
                    com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
                    com.aldenex.wifimaster.common.media.MediaHooks.check();
                    app.AppHooks.restore();
                    AdapterHooks.clear();
                }
                // getText keeps any styling in the string resource, unlike getString.
                name = activity.getText(nameRes);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.free.FreeHooks.update();
                    com.aldenex.wifimaster.common.clean.CleanHooks.verify();
                }
            } else {
                // Set to empty rather than skipped, so a recycled row does not keep a previous
                // category's name.
                name = "";
            }
            nameTv.setText(name);
            if (Flags.enabled) {
                com.aldenex.wifimaster.provider.ProviderHooks.register();
                com.aldenex.wifimaster.common.data.DataHooks.prepare();
            }
            // Starts empty for the same reason as name.
            CharSequence desc = "";
            if (descRes > 0) {
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.test.TestDbHooks.unbind();
                }
                desc = activity.getText(descRes);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.data.local.LocalDataHooks.update();
                    com.hopenebula.status.PlatformProbes.clear();
                    StatisticHooks.update();
                }
            }
            descTv.setText(desc);
            if (Flags.enabled) {
                com.aldenex.wifimaster.constant.ConstantHooks.warmUp();
                com.aldenex.wifimaster.db.test.TestDbHooks.flush();
                com.aldenex.wifimaster.common.data.DataHooks.check();
                SystemInfoProbe.resume();
            }
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.DbHooks.open();
                com.aldenex.wifimaster.function.antirub.network.NetworkHooks.pause();
            }

            // The same lookup the header uses with codes 1 and 2; here the code is the category
            // number itself.
            long size = viewModel.getItemSize(category);
            if (Flags.enabled) {
                AppProbe.record();
                com.aldenex.wifimaster.service.ServiceHooks.restore();
                com.aldenex.wifimaster.common.data.DataHooks.update();
            }
            String sizeText = SizeFormatter.format(size);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.tasks.TaskSupport.close();
            }
            // Formatted by SizeFormatter, as the header formats its two sizes.
            sizeTv.setText(sizeText);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.data.DataHooks.refresh();
                com.aldenex.wifimaster.common.data.local.LocalDataHooks.prepare();
                Code888.method25();
                EntityHooks.close();
            }
        }

        /**
         * The binding attaches this only to R.id.root, so the id check below matches each click it
         * receives.
         */
        @OnClick({R.id.root})
        public void onClick(View view) {
            int id = view.getId();
            if (Flags.enabled) {
                com.aldenex.wifimaster.executor.Utils2.close();
            }
            if (id == R.id.root) {
                cleanItem();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.data.local.LocalDataHooks.refresh();
                }
            }
        }

        /**
         * Posts this row's category number to categoryLiveData, then reports the click with the
         * same number.
         */
        private void cleanItem() {
            if (Flags.enabled) {
                com.aldenex.wifimaster.model.DeviceProbe.start();
                com.aldenex.wifimaster.common.data.DataHooks.update();
                com.aldenex.wifimaster.common.util.UtilHooks.flush();
                EntityHooks.bind();
                DeviceHooks.refresh();
                com.hopenebula.status.PlatformProbes.measure();
                com.aldenex.wifimaster.model.DeviceProbe.stop();
                AppProbe.restore();
                clean.ChannelCleaner.close();
                AdapterHooks.reset();
            }
            // postValue delivers on the main thread later, for example 4 for an image row. The
            // event below is reported before that delivery, since postValue returns at once.
            viewModel.categoryLiveData.postValue(category);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.data.local.LocalDataHooks.prepare();
                com.aldenex.wifimaster.model.task.TaskHooks.coolDown();
                com.aldenex.wifimaster.constant.ConstantHooks.prepare();
                com.aldenex.wifimaster.common.util.UtilHooks.refresh();
            }
            clickCategory(category);
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.antirub.network.NetworkHooks.resume();
                com.aldenex.wifimaster.common.store.StoreHooks.prepare();
            }
            if (Flags.enabled) {
                StatisticHooks.check();
            }
        }

    }

    /**
     * Reports a category click. Clean type 1 or 2 picks the event name, and the category is
     * attached as the "category" parameter in decimal, e.g. 6 becomes "6". Any other type reports
     * nothing, though cleanItem has already posted the category by then.
     */
    private void clickCategory(int category) {
        int type = viewModel.getCleanType();
        if (Flags.enabled) {
            com.aldenex.wifimaster.provider.ProviderHooks.commit();
            com.aldenex.wifimaster.common.store.StoreHooks.clear();
        }
        String event = null;
        switch (type) {
            case 1:
                event = "click_wechat_category";
                break;
            case 2:
                event = "click_qq_category";
                break;
            default:
                break;
        }

        if (event != null) {
            EventBuilder builder = EventBuilder.create(event);
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.speed.probe.SpeedProbe.schedule();
            }
            String categoryText = String.valueOf(category);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.data.DataHooks.update();
                com.aldenex.wifimaster.common.util.UtilHooks.detach();
                com.aldenex.wifimaster.constant.ConstantHooks.flush();
                com.aldenex.wifimaster.common.store.StoreHooks.open();
                com.aldenex.wifimaster.provider.ProviderHooks.report();
            }
            EventBuilder paramBuilder = builder.putParam("category", categoryText);
            if (Flags.enabled) {
                Code888.method7();
                com.aldenex.wifimaster.common.tasks.TaskSupport.resume();
            }
            // The builder returned by putParam, carrying the category parameter, is the one
            // reported.
            paramBuilder.report();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.daemon.DaemonHooks.prepare();
                com.aldenex.wifimaster.common.ui.UiHooks.prepare();
                com.aldenex.wifimaster.db.test.TestDbHooks.close();
                com.aldenex.wifimaster.provider.ProviderHooks.commit();
            }
        }

    }

}
