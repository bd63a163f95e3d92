package com.aldenex.wifimaster.ve.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.StartFlow;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModelTest;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** The cleaner card's path: the junk list over MainActivity, then its clean button. */
@RunWith(RobolectricTestRunner.class)
public class MainFragment2Test {
    private static StandInServer server;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(0);
        System.setProperty("wifibox.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void cleaningDeletesTheTickedGroupsAndKeepsTheUntickedOnes() throws Exception {
        StartFlow.agreeAndRestart();
        Map<String, File> files = JunkScanViewModelTest.layOutJunk();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the cleaner card starts the activity's scan and opens its result list
        final JunkScanViewModel viewModel = new ViewModelProvider(main).get(JunkScanViewModel.class);
        viewModel.startFullScan();
        MainFragmentNavigator.getInstance().showRubbishDetail();
        shadowOf(Looper.getMainLooper()).idle();
        final Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
        assertTrue(detail instanceof AppRubbishDetailFragment);
        final RecyclerView list = detail.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> viewModel.categories.getValue() != null && list.getAdapter().getItemCount() > 0);

        // untick the residue row
        List<RubbishCategory> categories = viewModel.categories.getValue();
        int residue = -1;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getName().equals("卸载残留")) {
                residue = i;
            }
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) list.getAdapter();
        int row = -1;
        for (int position = 0; position < adapter.getItemCount() && row < 0; position++) {
            if (adapter.getGroupPositionForPosition(position) == residue
                    && adapter.getChildPositionForPosition(residue, position) == 0) {
                row = position;
            }
        }
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(categories.get(residue).getGroups().get(0).isExpanded());

        detail.getView().findViewById(R.id.tv_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Fragment clean = main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
        assertTrue(clean instanceof MainFragment2);
        final View page = clean.getView();
        final TextView title = page.findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().toString().equals(main.getString(R.string.main_cleaner_has_cleaned)));

        assertFalse(files.get("ad").exists());
        assertFalse(files.get("cache").exists());
        assertFalse(files.get("video").exists());
        assertTrue(files.get("residue").exists());
        assertTrue(files.get("apk").exists());
        // the ad folder is also the installed app's cache: freed once
        TextView size = page.findViewById(R.id.tv_size);
        assertEquals(Formatter.formatFileSize(main, 8000), size.getText().toString());
    }
}
