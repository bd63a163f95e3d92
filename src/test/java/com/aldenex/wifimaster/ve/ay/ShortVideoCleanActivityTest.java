package com.aldenex.wifimaster.ve.ay;

import static com.aldenex.wifimaster.ve.ay.RubbishRules.clear;
import static com.aldenex.wifimaster.ve.ay.RubbishRules.waitFor;
import static com.aldenex.wifimaster.ve.ay.RubbishRules.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.JunkGroup;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel2;
import com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoListFragment;
import com.lib.common.utils.SizeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoCleanActivityTest {

    private File root;

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        clear(root);
    }

    private ShortVideoCleanActivity startAndLoad() throws Exception {
        ShortVideoCleanActivity activity = Robolectric.buildActivity(ShortVideoCleanActivity.class).setup().get();
        FileScanViewModel2 viewModel = new ViewModelProvider(activity).get(FileScanViewModel2.class);
        LottieAnimationView loading = activity.findViewById(R.id.lottie_animation);
        // The result shows after one full loop of the loading animation, once its file has loaded.
        waitFor(() -> viewModel.groups.getValue() != null && loading.getComposition() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    @Test
    public void scanListsVideoCachesPerAppAndCleansThem() throws Exception {
        File first = write(new File(root, "video_app/cache/v1.mp4"), 500);
        File second = write(new File(root, "video_app/cache/sub/v2.mp4"), 700);
        File other = write(new File(root, "Movies/mine.mp4"), 900);
        RubbishRules.setRows(new String[]{"TYPE_VIDEO", "com.video.app", "Video App", "/video_app/cache"});

        ShortVideoCleanActivity activity = startAndLoad();
        FileScanViewModel2 viewModel = new ViewModelProvider(activity).get(FileScanViewModel2.class);
        List<JunkGroup> groups = viewModel.groups.getValue();
        assertEquals(1, groups.size());
        assertEquals("Video App", groups.get(0).getTitle());
        assertEquals(2, groups.get(0).getItems().size());
        assertEquals(1200, groups.get(0).getTotalSize());

        ShortVideoListFragment list = (ShortVideoListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        TextView cleanSize = list.requireView().findViewById(R.id.tv_clean);
        assertTrue(cleanSize.getText().toString().contains(SizeFormatter.format(1200)));

        cleanSize.performClick();
        waitFor(() -> viewModel.totalSize.getValue() != null);
        assertEquals(Long.valueOf(1200), viewModel.totalSize.getValue());
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(other.exists());
        assertTrue(groups.isEmpty());
    }

    @Test
    public void withNoVideoCachesTheEmptyViewShows() throws Exception {
        write(new File(root, "Movies/mine.mp4"), 900);
        RubbishRules.setRows();

        ShortVideoCleanActivity activity = startAndLoad();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_empty).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void aRepeatedScanResultStillShowsOneVideoList() throws Exception {
        write(new File(root, "video_app/cache/v1.mp4"), 500);
        RubbishRules.setRows(new String[]{"TYPE_VIDEO", "com.video.app", "Video App", "/video_app/cache"});
        ShortVideoCleanActivity activity = startAndLoad();
        FileScanViewModel2 viewModel = new ViewModelProvider(activity).get(FileScanViewModel2.class);
        viewModel.loadGroups();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShortVideoListFragment).count());
    }
}
