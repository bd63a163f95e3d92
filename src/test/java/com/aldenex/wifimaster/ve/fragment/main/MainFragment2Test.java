package com.aldenex.wifimaster.ve.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainFragment2Test {

    @Test
    public void cleaningDeletesTheTickedGroupsAndKeepsTheUntickedOnes() throws Exception {
        Map<String, File> files = JunkScanViewModelTest.layOutJunk();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JunkScanViewModel viewModel = new ViewModelProvider(activity).get(JunkScanViewModel.class);
        List<RubbishCategory> categories = JunkScanViewModelTest.scan(viewModel);
        for (RubbishCategory category : categories) {
            if (category.getName().equals("卸载残留")) {
                category.getGroups().get(0).setExpanded(false);
            }
        }

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MainFragment2.newInstance(false)).commitNow();
        TextView title = activity.findViewById(R.id.tv_title);
        for (int i = 0; i < 500 && !title.getText().toString().equals(activity.getString(R.string.main_cleaner_has_cleaned)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(files.get("ad").exists());
        assertFalse(files.get("cache").exists());
        assertFalse(files.get("video").exists());
        assertTrue(files.get("residue").exists());
        assertTrue(files.get("apk").exists());
        // the ad folder is also the installed app's cache: freed once
        TextView size = activity.findViewById(R.id.tv_size);
        assertEquals(Formatter.formatFileSize(activity, 8000), size.getText().toString());
    }
}
