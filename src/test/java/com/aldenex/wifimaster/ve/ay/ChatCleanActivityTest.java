package com.aldenex.wifimaster.ve.ay;

import static com.aldenex.wifimaster.ve.ay.RubbishRules.clear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailGroupFragment;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailItemFragment;
import com.aldenex.wifimaster.view.adapter.ChatCleanAdapter;
import com.aldenex.wifimaster.view.adapter.CleanDetailGroupAdapter;
import com.lib.common.base.adapter.BaseMultiTypeAdapter;
import com.lib.common.utils.SizeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChatCleanActivityTest {
    private static final String WX_ACCOUNT = "tencent/MicroMsg/0123456789abcdef0123456789abcdef/";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private File root;
    private ActivityController<ChatCleanActivity> controller;
    private ChatCleanActivity activity;
    private ChatCleanViewModel viewModel;

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        clear(root);
    }

    @Test
    public void weChatScanFindsEachCategoryWithItsSizeAndCount() throws Exception {
        write("tencent/MicroMsg/xlog/a.xlog", 100);
        write("tencent/MicroMsg/wxacache/b.dat", 200);
        write(WX_ACCOUNT + "sns/c", 300);
        write("Download/WeiXin/report.pdf", 400);
        write(WX_ACCOUNT + "image2/ab/img.jpg", 500);
        write("Pictures/WeiXin/mmexport1.jpg", 600);
        write(WX_ACCOUNT + "video/v.mp4", 700);
        write("Pictures/WeiXin/wx_camera.mp4", 800);
        write(WX_ACCOUNT + "voice2/ab/msg.amr", 900);
        write(WX_ACCOUNT + "emoji/e1", 1000);

        scan(1);

        long[] sizes = {100, 500, 400, 1100, 1500, 900, 1000};
        for (int type = 1; type <= 7; type++) {
            assertEquals("type " + type, sizes[type - 1], viewModel.getItemSize(type));
        }
        assertEquals(2, viewModel.getItemsInRange(2, 0).size());
        assertEquals(1, viewModel.getItemsInRange(4, 0).size());
        assertEquals(1, viewModel.getItemsInRange(4, 1).size());
        assertEquals(1, viewModel.getItemsInRange(5, 1).size());
        assertEquals(List.of(3, 4, 5, 6, 7), rows());
        assertEquals(SizeFormatter.format(5500), ((TextView) activity.findViewById(R.id.tv_scan_result)).getText().toString());
    }

    @Test
    public void qqScanFindsEachCategoryInQqFolders() throws Exception {
        write("Tencent/MobileQQ/thumb/t.dat", 100);
        write("tencent/QQfile_recv/doc.pdf", 200);
        write("tencent/MobileQQ/chatpic/chatimg/a.jpg", 300);
        write("Tencent/QQ_Images/b.jpg", 400);
        write("tencent/MobileQQ/shortvideo/s.mp4", 500);
        write("Movies/QQ视频1.mp4", 600);
        write("Movies/clip.mp4", 5000);
        write("tencent/MobileQQ/123456/ptt/v.amr", 700);

        scan(2);

        long[] sizes = {0, 100, 200, 700, 1100, 700};
        for (int type = 1; type <= 6; type++) {
            assertEquals("type " + type, sizes[type - 1], viewModel.getItemSize(type));
        }
        assertEquals(1, viewModel.getItemsInRange(5, 1).size());
        assertEquals(List.of(3, 4, 5, 6), rows());
        assertFalse(viewModel.imageFlag);
    }

    @Test
    public void pageBuiltAgainAfterARotationKeepsOneOneKeyCleanCard() throws Exception {
        write("tencent/MicroMsg/xlog/a.xlog", 100);
        scan(1);

        controller.recreate();
        activity = controller.get();
        Thread.sleep(300);
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rcv_cleaner)).getChildCount() > 0);
        assertEquals(ChatCleanAdapter.TYPE_ONE_KEY_CLEAN, viewModel.getItems().get(0).getType());
        assertEquals(ChatCleanAdapter.TYPE_TITLE, viewModel.getItems().get(1).getType());
        assertEquals(List.of(3, 4, 5, 6, 7), rows());
        assertEquals(SizeFormatter.format(100), ((TextView) activity.findViewById(R.id.tv_scan_result)).getText().toString());
    }

    @Test
    public void oneKeyCleanDeletesJunkAndCacheAndShowsTheSizeFreed() throws Exception {
        File junk = write("tencent/MicroMsg/xlog/a.xlog", 1000);
        File cache = write("tencent/MicroMsg/wxacache/b.dat", 2000);
        File image = write(WX_ACCOUNT + "image2/ab/img.jpg", 500);
        scan(1);

        Thread.sleep(600);
        oneKeyCleanHolder().findViewById(R.id.tv_one_key_clean).performClick();

        Intent result = waitForResultPage();
        assertFalse(junk.exists());
        assertFalse(cache.exists());
        assertTrue(image.exists());
        assertEquals(0, viewModel.getItemSize(1) + viewModel.getItemSize(2));
        assertEquals(500, viewModel.getItemSize(4));
        CommonCleanResultActivity page = Robolectric.buildActivity(CommonCleanResultActivity.class, result).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains(SizeFormatter.format(3000)));
    }

    @Test
    public void oneKeyCleanWhileTheCacheIsStillScanningLeavesTheCache() throws Exception {
        File junk = write("tencent/MicroMsg/xlog/a.xlog", 1000);
        File cache = write("tencent/MicroMsg/wxacache/b.dat", 2000);
        scan(1);
        // as when the junk scan has finished and the cache scan, on its own thread, has not
        viewModel.videoFlag = false;

        Thread.sleep(600);
        oneKeyCleanHolder().findViewById(R.id.tv_one_key_clean).performClick();
        waitForResultPage();
        assertFalse(junk.exists());
        assertTrue(cache.exists());
    }

    @Test
    public void detailPageGroupsByDateSelectsAllAndDeletesAfterConfirming() throws Exception {
        long now = System.currentTimeMillis();
        File first = write(WX_ACCOUNT + "image2/a/1.jpg", 100);
        File second = write(WX_ACCOUNT + "image2/a/2.jpg", 200);
        File older = write(WX_ACCOUNT + "image2/b/3.jpg", 400);
        File saved = write("Pictures/WeiXin/mmexport1.jpg", 800);
        first.setLastModified(now);
        second.setLastModified(now);
        older.setLastModified(now - 40 * DAY);
        scan(1);

        RecyclerView list = activity.findViewById(R.id.rcv_cleaner);
        int imageRow = rows().indexOf(4) + 2;
        list.scrollToPosition(imageRow);
        waitFor(() -> list.findViewHolderForAdapterPosition(imageRow) != null);
        list.findViewHolderForAdapterPosition(imageRow).itemView.findViewById(R.id.root).performClick();
        waitFor(() -> find(ChatCleanDetailGroupFragment.class) != null && find(ChatCleanDetailGroupFragment.class).getView() != null);

        RecyclerView groups = find(ChatCleanDetailGroupFragment.class).requireView().findViewById(R.id.rcv_detail);
        CleanDetailGroupAdapter adapter = (CleanDetailGroupAdapter) groups.getAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(1, adapter.getChildrenCount(1));

        View page = find(ChatCleanDetailItemFragment.class).requireView();
        page.findViewById(R.id.lay_check_all).performClick();
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_delete)).getText().toString().contains(SizeFormatter.format(700)));
        Thread.sleep(600);
        page.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment dialog = (AlertDialogFragment) find(ChatCleanDetailItemFragment.class).getChildFragmentManager().getFragments().get(0);
        Thread.sleep(600);
        dialog.onPositiveClick();
        waitForResultPage();

        assertFalse(second.exists());
        assertFalse(older.exists());
        assertTrue(saved.exists());
        assertEquals(800, viewModel.getItemSize(4));
        waitFor(() -> !page.findViewById(R.id.tv_delete).isEnabled());
        assertEquals(activity.getString(R.string.cleaner_selected_count, 0),
                ((TextView) page.findViewById(R.id.tv_selected_count)).getText().toString());
    }

    @Test
    public void withNoChatFoldersThereIsNothingToClean() throws Exception {
        scan(1);

        for (int type = 1; type <= 7; type++) {
            assertEquals(0, viewModel.getItemSize(type));
        }
        assertEquals(SizeFormatter.format(0), ((TextView) activity.findViewById(R.id.tv_scan_result)).getText().toString());
        assertFalse(oneKeyCleanHolder().findViewById(R.id.tv_one_key_clean).isEnabled());
    }

    private File write(String path, int size) throws Exception {
        return RubbishRules.write(new File(root, path), size);
    }

    private void scan(int cleanType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatCleanActivity.startSelf(host, cleanType);
        Intent intent = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(ChatCleanActivity.class, intent).setup();
        activity = controller.get();
        viewModel = new ViewModelProvider(activity).get(ChatCleanViewModel.class);
        // WeChat reports rows for types 3 to 7 and QQ for 3 to 6; the one-key card and the title
        // row come first. Type 2 (cache) is reported by both.
        int count = cleanType == 1 ? 7 : 6;
        waitFor(() -> viewModel.getItems().size() == count && viewModel.videoFlag);
    }

    private List<Object> rows() {
        List<Object> rows = new ArrayList<>();
        for (BaseMultiTypeAdapter.Item item : viewModel.getItems()) {
            if (item.getType() == 3) {
                rows.add(item.getData());
            }
        }
        return rows;
    }

    private View oneKeyCleanHolder() {
        RecyclerView list = activity.findViewById(R.id.rcv_cleaner);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private Intent waitForResultPage() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(CommonCleanResultActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * Runs the main looper, advancing its clock, until the condition holds, letting background
     * scans and the clean animation finish.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }
}
