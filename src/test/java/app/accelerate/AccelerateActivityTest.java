package app.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.lib.common.utils.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccelerateActivityTest {
    @Before
    public void installApps() {
        ResultPages.install("com.example.notes", 0);
        ResultPages.install("com.example.music", 0);
        ResultPages.install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
    }

    @Test
    public void speedUpListsTheUserAppsAndEndsOnTheirCount() {
        Application app = RuntimeEnvironment.getApplication();
        AccelerateActivity.start(app, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        AccelerateActivity activity = Robolectric.buildActivity(AccelerateActivity.class, intent).setup().get();

        ResultPages.waitFor(() -> listed(activity) == 2);
        assertEquals(2, listed(activity));

        activity.findViewById(R.id.btn_acc).performClick();

        assertEquals(Html.fromHtml(activity.getString(R.string.acc_result_title, 2)).toString(),
                ResultPages.resultTitle(activity));
        assertTrue(PrefStore.open("cleaner_cache").getLongOr("sp_key_acc_last_time", 0L) > 0);
    }

    private static int listed(AccelerateActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
