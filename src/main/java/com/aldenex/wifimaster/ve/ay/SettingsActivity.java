/*
 * Shows a settings screen with a header and a one-column list of menu rows, and opens another
 * screen when a row is tapped. startSelf launches it. initData styles the status bar and header,
 * makes the header's left icon close the screen, and fills the RecyclerView with the rows from
 * buildMenuItems through a WifiInfoAdapter. The activity is the adapter's click listener, so a tap
 * flows through onItemClicked into handleMenuItem, which picks the target screen from the row's
 * title resource. Calls inside EmptyMarkerOne.enabled blocks run only when that flag is set, and
 * nothing here uses their results.
 */
package com.aldenex.wifimaster.ve.ay;

import app.AppProbe;
import app.EmptyMarkerOne;
import clean.CleanProbe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hopemobi.ak.FillerCode;
import com.hopenebula.status.NebulaProbe;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.ItemClickListener;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.core.CoreProbe;
import com.aldenex.wifimaster.core.core.InnerCoreProbe;
import com.aldenex.wifimaster.core.core.helper.HelperProbe;
import com.aldenex.wifimaster.core.flow.FlowProbe;
import com.aldenex.wifimaster.core.helper.CoreHelperProbe;
import com.aldenex.wifimaster.core.local.LocalProbe;
import com.aldenex.wifimaster.core.misc.SupportMiscProbe;
import com.aldenex.wifimaster.core.model.ModelProbe;
import com.aldenex.wifimaster.core.model.core.ModelCoreProbe;
import com.aldenex.wifimaster.core.setup.SetupProbe;
import com.aldenex.wifimaster.core.state.StateProbe;
import com.aldenex.wifimaster.core.tasks.TaskProbe;
import com.aldenex.wifimaster.core.tools.ToolsProbe;
import com.aldenex.wifimaster.core.work.WorkProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.feedspopup.probe.SystemProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.helper.AppHelperProbe;
import com.aldenex.wifimaster.model.ItemProbe;
import com.aldenex.wifimaster.model.ResourceItem;
import com.aldenex.wifimaster.model.flow.ModelFlowProbe;
import com.aldenex.wifimaster.model.misc.MiscProbe;
import com.aldenex.wifimaster.model.tools.ModelToolsProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.view.adapter.WifiInfoAdapter;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：系统设置页面
 */
public class SettingsActivity extends BaseActivity implements ItemClickListener {
    /**
     * Set by SettingsActivity_ViewBinding from R.id.tool_bar and reset to null by its unbind;
     * initData dereferences it without a null check, so binding has to be in place before initData
     * runs.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    /**
     * Bound from R.id.recycler_view in the same way as mHeaderView; initData gives it both its
     * layout manager and its adapter.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Builds an explicit intent with no extras and starts this screen from the given activity; the
     * guarded blocks before and after startActivity do not change the intent.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        if (EmptyMarkerOne.enabled) {
            TaskProbe.check();
            RootProbe.check();
            AdProbe.check();
        }
        activity.startActivity(intent);
        if (EmptyMarkerOne.enabled) {
            ConstantProbe.sync();
            DaemonProbe.check();
            FreeProbe.refresh();
            CoreProbe.check();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain tool_bar and recycler_view, because SettingsActivity_ViewBinding
        // looks up both as required views and throws if either is missing.
        return R.layout.activity_settings;
    }

    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The superclass setup runs first, before any of this screen's own view work.
        super.initData(savedInstanceState);
        if (EmptyMarkerOne.enabled) {
            ProviderProbe.sync();
        }
        // Color 0 with alpha 0 asks StatusBarUtil for a fully transparent status bar, and
        // setLightMode then switches the bar to its light style; the header gets status-bar
        // padding afterwards so its content is not covered by the bar.
        StatusBarUtil.setColor(this, 0, 0);
        if (EmptyMarkerOne.enabled) {
            ConstantProbe.refresh();
        }
        StatusBarUtil.setLightMode(this);
        if (EmptyMarkerOne.enabled) {
            StateProbe.sync();
            SetupProbe.refresh();
        }
        StatusBarUtils.addStatusBarPadding(this, mHeaderView);
        if (EmptyMarkerOne.enabled) {
            ToolsProbe.sync();
            StateProbe.refresh();
            HelperProbe.check();
            FillerCode.prime();
        }
        // Only the left icon is handled here: it calls finish, so the screen closes and control
        // returns to whatever started it.
        CommonHeaderView.OnIconClickListener iconClickListener = new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
                if (EmptyMarkerOne.enabled) {
                    FillerCode.tick();
                    MiscProbe.refresh();
                    ModelToolsProbe.check();
                }
            }
        };
        if (EmptyMarkerOne.enabled) {
            SystemProbe.check();
            CleanProbe.refresh();
        }
        mHeaderView.setOnIconClickListener(iconClickListener);
        if (EmptyMarkerOne.enabled) {
            CleanProbe.prepare();
            AppHelperProbe.check();
            RootProbe.sync();
            ModelCoreProbe.check();
            StateProbe.prepare();
        }
        // A plain LinearLayoutManager lays the rows out vertically from top to bottom, one row per
        // ResourceItem.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        if (EmptyMarkerOne.enabled) {
            InnerCoreProbe.check();
            NodeProbe.refresh();
            NetworkProbe.check();
            DbProbe.refresh();
            CoreProbe.sync();
        }
        mRecyclerView.setLayoutManager(manager);
        if (EmptyMarkerOne.enabled) {
            ProviderProbe.refresh();
        }

        // The list is built before the adapter is created, so the adapter gets every row at once;
        // with the current builder it holds two rows, feedback then about.
        List<ResourceItem> titleItemList = buildMenuItems();
        if (EmptyMarkerOne.enabled) {
            CleanProbe.reset();
            CoreHelperProbe.check();
            WorkProbe.check();
        }
        // Each row is inflated from item_settings and filled from one ResourceItem of
        // titleItemList.
        BaseRecyclerAdapter<ResourceItem> adapter = new WifiInfoAdapter(this, R.layout.item_settings, titleItemList);
        if (EmptyMarkerOne.enabled) {
            CoreProbe.sync();
        }
        // Registering this activity sends every row tap to onItemClicked with the row's position
        // and item.
        adapter.setOnItemClickListener(this);
        if (EmptyMarkerOne.enabled) {
            TestProbe.sync();
        }
        mRecyclerView.setAdapter(adapter);
        if (EmptyMarkerOne.enabled) {
            HelperProbe.sync();
            ModelFlowProbe.check();
            AppProbe.sync();
            DbProbe.prepare();
            NebulaProbe.check();
        }
    }

    /**
     * 功能：构建MenuItems
     */
    private List<ResourceItem> buildMenuItems() {
        // Rows appear in the order they are added, feedback first and then about. Each
        // ResourceItem pairs an icon drawable with a title string resource. handleMenuItem later
        // matches on that title, so a new row only does something when it clicks if its title also
        // has a case there.
        ArrayList<ResourceItem> itemList = new ArrayList<>();
        if (EmptyMarkerOne.enabled) {
            FreeProbe.check();
            NodeProbe.check();
            AdapterProbe.check();
        }
        ResourceItem itemFeedback = new ResourceItem(R.drawable.ic_setting_feedback, R.string.feedback);
        if (EmptyMarkerOne.enabled) {
            StatisticProbe.check();
            ModelProbe.check();
        }
        itemList.add(itemFeedback);
        if (EmptyMarkerOne.enabled) {
            FreeProbe.sync();
            ProviderProbe.check();
        }
        ResourceItem itemAbout = new ResourceItem(R.drawable.ic_setting_about, R.string.about);
        if (EmptyMarkerOne.enabled) {
            AppProbe.check();
            NodeProbe.sync();
            FlowProbe.check();
            StateProbe.check();
            StatisticProbe.sync();
        }
        itemList.add(itemAbout);
        if (EmptyMarkerOne.enabled) {
            AdapterProbe.sync();
            MiscProbe.sync();
            SetupProbe.check();
            DbProbe.check();
            WorkProbe.check();
        }
        return itemList;
    }

    /**
     * 功能：处理点击事件
     *
     * @param position 位置
     * @param item     模型数据
     */
    @Override
    public void onItemClicked(int position, Object item) {
        // The cast relies on the adapter having been built from a List<ResourceItem>. position is
        // passed along, but handleMenuItem decides only by the item's title.
        handleMenuItem(position, (ResourceItem) item);
        if (EmptyMarkerOne.enabled) {
            StatisticProbe.prepare();
            SystemProbe.sync();
            ModelCoreProbe.check();
            CoreHelperProbe.sync();
            StatisticProbe.reset();
        }
    }

    /**
     * 功能：处理MenuItem
     */
    public void handleMenuItem(int position, ResourceItem titleItem) {
        // Dispatch keys off the title string resource id rather than the position, so reordering
        // rows in buildMenuItems does not change what a row opens. A title with no matching case
        // falls through to default and the tap does nothing.
        switch (titleItem.titleRes) {
            case R.string.notification:
                openNotificationSettings();
                if (EmptyMarkerOne.enabled) {
                    AdapterProbe.refresh();
                    DaemonProbe.check();
                    DaemonProbe.check();
                    AppHelperProbe.sync();
                }
                break;
            case R.string.feedback:
                openFeedback();
                if (EmptyMarkerOne.enabled) {
                    DaemonProbe.check();
                    ItemProbe.check();
                    NebulaProbe.sync();
                }
                break;
            case R.string.about:
                openAbout();
                if (EmptyMarkerOne.enabled) {
                    ModelToolsProbe.sync();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 功能：打开feedback
     */
    private void openFeedback() {
        // Passes this activity to FeedbackActivity.startSelf as the launching context; the
        // settings screen itself is not finished here.
        FeedbackActivity.startSelf(this);
        if (EmptyMarkerOne.enabled) {
            SetupProbe.sync();
            DbProbe.sync();
            LocalProbe.check();
            InnerCoreProbe.check();
            StatisticProbe.refresh();
        }
    }

    /**
     * 功能：打开notification设置
     */
    private void openNotificationSettings() {
        NotificationSettingActivity.startSelf(this);
        if (EmptyMarkerOne.enabled) {
            SupportMiscProbe.sync();
            CleanProbe.check();
            TestProbe.check();
            CleanProbe.sync();
        }
    }

    /**
     * 功能：打开About
     */
    private void openAbout() {
        AboutActivity.startSelf(this);
        if (EmptyMarkerOne.enabled) {
            ConstantProbe.check();
            ToolsProbe.check();
            SetupProbe.check();
            MiscProbe.check();
            SupportMiscProbe.check();
        }
    }
}
