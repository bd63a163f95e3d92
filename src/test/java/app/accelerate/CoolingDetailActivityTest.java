package app.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.fragment.CoolingScanResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoolingDetailActivityTest {

    @Test
    public void coolButtonEndsOnTheCoolingResult() {
        ResultPages.install("com.example.notes", 0);
        ResultPages.install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        Application app = RuntimeEnvironment.getApplication();
        CoolingDetailActivity.launch(app, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertFalse(intent.getBooleanExtra(CoolingScanResultFragment.ARGS_AUTO_COOLING, true));
        CoolingDetailActivity activity = Robolectric.buildActivity(CoolingDetailActivity.class, intent).setup().get();

        ResultPages.waitFor(() -> listed(activity) == 1);
        activity.findViewById(R.id.btn_cooling).performClick();

        assertEquals(activity.getString(R.string.cooling_result_title), ResultPages.resultTitle(activity));
    }

    private static int listed(CoolingDetailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
