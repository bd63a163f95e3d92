package com.aldenex.wifimaster.view.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The duplicate-file list: each group is a header, at most four files while collapsed, and a
 * "show more" footer when it has more than four; every flat row must bind its own group and file.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAdapterTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void rowsBindTheirGroupAndFileAndTheFooterExpandsItsGroup() throws Exception {
        List<JunkGroup> groups = new ArrayList<>(Arrays.asList(group("a", 1, 2, 3, 4, 5, 6), group("b", 7, 8)));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupAdapter adapter = new GroupAdapter(activity, groups);
        FrameLayout parent = new FrameLayout(activity);

        assertEquals(Arrays.asList("H a", "C 1KB", "C 2KB", "C 3KB", "C 4KB", "F Show more",
                "H b", "C 7KB", "C 8KB"), rows(adapter, parent));

        bind(adapter, parent, 5).itemView.performClick();
        assertEquals(Arrays.asList("H a", "C 1KB", "C 2KB", "C 3KB", "C 4KB", "C 5KB", "C 6KB", "F Show less",
                "H b", "C 7KB", "C 8KB"), rows(adapter, parent));
    }

    private JunkGroup group(String name, int... kilobytes) throws Exception {
        List<FileInfo> files = new ArrayList<>();
        for (int kb : kilobytes) {
            File file = dir.newFile(name + kb);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[kb * 1024]);
            }
            files.add(new FileInfo(file));
        }
        return new JunkGroup(name, files);
    }

    private static List<String> rows(GroupAdapter adapter, FrameLayout parent) {
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = bind(adapter, parent, position);
            int type = adapter.getItemViewType(position);
            if (type == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                rows.add("H " + text(holder, R.id.tv_group_title));
            } else if (type == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
                rows.add("F " + text(holder, R.id.tv_expend));
            } else {
                rows.add("C " + text(holder, R.id.tv_size));
            }
        }
        return rows;
    }

    private static RecyclerView.ViewHolder bind(GroupAdapter adapter, FrameLayout parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
