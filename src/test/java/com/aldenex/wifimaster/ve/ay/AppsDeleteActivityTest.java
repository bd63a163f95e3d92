package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.scan.viewmodel.AppCacheViewModel;
import com.lib.common.utils.SizeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppsDeleteActivityTest {

    /**
     * lifecycle 2.2's AndroidViewModelFactory keeps the first Application it is given, while
     * Robolectric makes one per test: the view model would start the uninstall from an earlier one.
     */
    @Before
    public void forgetEarlierApplication() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void listsUserAppsLargestFirstAndUninstallsTheTickedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.big", "Big", 60L * 1024 * 1024);
        install(app, "com.example.small", "Small", 1024);
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(system);

        AppsDeleteActivity activity = Robolectric.buildActivity(AppsDeleteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // system apps and the app itself are left out; an APK of 50 to 100 MB counts three times plus 75 MB
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView bigTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        TextView bigSize = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_subtitle);
        assertEquals("Big", bigTitle.getText().toString());
        assertTrue(bigSize.getText().toString().contains(SizeFormatter.format(255L * 1024 * 1024)));

        TextView delete = activity.findViewById(R.id.tv_delete);
        assertFalse(delete.isEnabled());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(delete.isEnabled());
        // the button sums in the rows' units
        long ticked = new ViewModelProvider(activity).get(AppCacheViewModel.class).getTotalSize();
        assertEquals(activity.getString(R.string.apps_delete_action, SizeFormatter.format(ticked)), delete.getText().toString());
        delete.performClick();

        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.small", uninstall.getDataString());
    }

    private static void install(Application app, String packageName, String label, long apkSize) throws Exception {
        File apk = new File(app.getCacheDir(), packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(apkSize);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
