package com.aldenex.wifimaster.ve.ay;

import static com.aldenex.wifimaster.ve.ay.RubbishRules.clear;
import static com.aldenex.wifimaster.ve.ay.RubbishRules.waitFor;
import static com.aldenex.wifimaster.ve.ay.RubbishRules.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.ApkFileDetailFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.LargeFileDetailFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.RepeatFileDetailFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.ResidueDetailFragment;
import com.aldenex.wifimaster.view.adapter.DeepCleanAdapter;
import com.lib.common.base.adapter.BaseMultiTypeAdapter;
import com.lib.common.utils.SizeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.file.scan.StorageScanner;

@RunWith(RobolectricTestRunner.class)
public class DeepCleanActivityTest {

    private static final long LARGE = 12L * 1024 * 1024;

    private File root;
    private DeepCleanActivity activity;
    private FileScanViewModel viewModel;

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        clear(root);
    }

    /** The hosted deep-clean page starts the scan once storage access is granted. */
    private void scan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        viewModel = new ViewModelProvider(activity).get(FileScanViewModel.class);
        waitFor(() -> viewModel.pictureFiles.getValue() != null);
    }

    private View page() {
        return activity.getSupportFragmentManager().findFragmentByTag("deep_clean").requireView();
    }

    private File largeFile(String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(LARGE);
        }
        return file;
    }

    /** Opens a category's detail page the way a row click on the deep-clean page does. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int type) {
        viewModel.detailRequested.setValue(type);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fl_deep_clean_detail);
    }

    @Test
    public void scanListsLargeFilesPackagesLeftoversAndSameNameFilesWithSizes() throws Exception {
        File big = largeFile("Movies/big.mkv");
        write(new File(root, "Download/small.zip"), 4096);
        File apk = write(new File(root, "Download/old.apk"), 100);
        File first = write(new File(root, "a/same.txt"), 10);
        write(new File(root, "b/same.txt"), 10);
        write(new File(root, "b/other.txt"), 10);
        write(new File(root, "gone_app/cache/c.dat"), 300);
        RubbishRules.setRows(new String[]{"TYPE_RESIDUE", "com.gone.app", "Gone", "/gone_app"});

        scan();

        assertEquals(1, viewModel.allFiles.getValue().size());
        assertEquals(big.getPath(), viewModel.allFiles.getValue().get(0).getPath());
        assertEquals(LARGE, viewModel.getTotalSizeOfType(1));

        List<JunkGroup> apks = viewModel.apkFiles.getValue();
        assertEquals(1, apks.size());
        assertEquals(apk.getPath(), apks.get(0).getChildren().get(0).getPath());
        assertEquals(100, viewModel.getTotalSizeOfType(3));

        List<FileGroup> residues = viewModel.residueList.getValue();
        assertEquals(1, residues.size());
        assertEquals("com.gone.app", residues.get(0).getTitle());
        assertEquals(300, viewModel.getTotalSizeOfType(4));

        List<JunkGroup> repeats = viewModel.duplicateGroups.getValue();
        assertEquals(1, repeats.size());
        assertEquals("same.txt", repeats.get(0).getName());
        assertEquals(2, repeats.get(0).getChildren().size());
        assertEquals(1, viewModel.getCountOfType(5));
        assertEquals(first.length(), viewModel.getTotalSizeOfType(5));

        List<Object> rows = new ArrayList<>();
        for (BaseMultiTypeAdapter.Item item : viewModel.fileEntries) {
            if (item.getType() == DeepCleanAdapter.TYPE_NORMAL) {
                rows.add(item.getData());
            }
        }
        assertEquals(List.of(1, 3, 4, 5), rows);
        assertEquals(View.GONE, page().findViewById(R.id.lottie_loading).getVisibility());
        // The page's list holds its ad row above the four category rows.
        assertEquals(5, ((RecyclerView) page().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void deletingCheckedLargeFilesRemovesThemAndUpdatesTheTotal() throws Exception {
        File big = largeFile("Movies/big.mkv");
        File kept = largeFile("Movies/kept.mkv");
        RubbishRules.setRows();
        scan();
        assertEquals(2 * LARGE, viewModel.getTotalSizeOfType(1));
        assertEquals(2 * LARGE, viewModel.getTotalSizeOfType(7));

        LargeFileDetailFragment detail = open(1);
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.lay_content).getVisibility());
        viewModel.allFiles.getValue().stream()
                .filter(f -> f.getPath().equals(big.getPath()))
                .forEach(f -> f.setChecked(true));
        viewModel.computeTypeStats(1, (count, size, all) -> {
            assertEquals(1, count);
            assertEquals(LARGE, size);
            assertFalse(all);
        });

        detail.requireView().findViewById(R.id.lay_check_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView delete = detail.requireView().findViewById(R.id.tv_delete);
        assertTrue(delete.getText().toString().contains(SizeFormatter.format(2 * LARGE)));

        Thread.sleep(600);
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment dialog = (AlertDialogFragment) detail.getChildFragmentManager().getFragments().get(0);
        dialog.onPositiveClick();
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> viewModel.selectedSizeLiveData.getValue() != null);
        assertFalse(big.exists());
        assertFalse(kept.exists());
        assertEquals(Long.valueOf(2 * LARGE), viewModel.selectedSizeLiveData.getValue());
        assertEquals(0, viewModel.getTotalSizeOfType(1));
        assertTrue(viewModel.allFiles.getValue().isEmpty());
        // The deleted videos leave the Videos tile too.
        assertEquals(0, viewModel.getTotalSizeOfType(7));
        // Once its animations end, the clean page opens the result page with the size freed and
        // the deep-clean page closes it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_deep_clean_detail) == null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonCleanResultActivity.class.getName(), result.getComponent().getClassName());
        CommonCleanResultActivity page = Robolectric.buildActivity(CommonCleanResultActivity.class, result).setup().get();
        TextView freed = page.findViewById(R.id.tv_title);
        assertTrue(freed.getText().toString().contains(SizeFormatter.format(2 * LARGE)));
    }

    @Test
    public void deletingSameNameFilesKeepsTheNewestCopy() throws Exception {
        File older = write(new File(root, "a/same.txt"), 10);
        File newer = write(new File(root, "b/same.txt"), 10);
        older.setLastModified(newer.lastModified() - 60_000);
        File report = write(new File(root, "a/report.txt"), 10);
        File keptReport = write(new File(root, "b/report.txt"), 10);
        report.setLastModified(keptReport.lastModified() - 60_000);
        RubbishRules.setRows();
        scan();
        // The newest report.txt is deleted from the Documents tile: its last copy leaves the duplicates.
        viewModel.docFiles.getValue().stream().filter(f -> f.getPath().equals(keptReport.getPath())).forEach(f -> f.setChecked(true));
        viewModel.deleteFilesOfType(8);
        waitFor(() -> viewModel.duplicateGroups.getValue().size() == 1);

        RepeatFileDetailFragment detail = open(5);
        TextView delete = detail.requireView().findViewById(R.id.tv_delete);
        assertTrue(delete.getText().toString().contains(SizeFormatter.format(10)));

        Thread.sleep(600);
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        ((AlertDialogFragment) detail.getChildFragmentManager().getFragments().get(0)).onPositiveClick();
        waitFor(() -> viewModel.duplicateGroups.getValue().isEmpty());
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertTrue(report.exists());
        assertEquals(Long.valueOf(10), viewModel.selectedSizeLiveData.getValue());
        assertTrue(viewModel.duplicateGroups.getValue().isEmpty());
    }

    @Test
    public void withNothingFoundEachDetailPageShowsItsEmptyState() throws Exception {
        RubbishRules.setRows();
        scan();
        assertEquals(0, viewModel.getCountOfType(1));

        Class<?>[] pages = {LargeFileDetailFragment.class, ApkFileDetailFragment.class,
                ResidueDetailFragment.class, RepeatFileDetailFragment.class};
        int[] types = {1, 3, 4, 5};
        for (int i = 0; i < types.length; i++) {
            Fragment page = open(types[i]);
            assertTrue(pages[i].isInstance(page));
            assertEquals(page.getClass().getSimpleName(), View.VISIBLE,
                    page.requireView().findViewById(R.id.lay_empty).getVisibility());
            assertEquals(View.GONE, page.requireView().findViewById(R.id.lay_content).getVisibility());
        }
        // The leftovers page closes by its header's right icon.
        open(4).requireView().findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_deep_clean_detail));
    }

    @Test
    public void manySameNameCopiesSharingModifiedTimesSortNewestFirst() throws Exception {
        long base = 1_600_000_000_000L;
        for (int i = 0; i < 64; i++) {
            write(new File(root, "d" + i + "/same.txt"), 10).setLastModified(base + (i % 3) * 60_000L);
        }
        List<JunkGroup> groups = StorageScanner.findDuplicateFiles();
        assertEquals(1, groups.size());
        List<FileInfo> copies = groups.get(0).getChildren();
        assertEquals(64, copies.size());
        assertEquals(base + 120_000L, copies.get(0).getModifiedTime());
        assertEquals(base, copies.get(63).getModifiedTime());
    }
}
