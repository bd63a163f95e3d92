package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.view.adapter.ScreenshotAdapter;
import com.google.gson.JsonObject;
import com.to.base.network2.HttpClient;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;

import net.idik.lib.cipher.so.CipherClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.ad.sdk.ActivityStackManager;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("wifibox.api.base", server.baseUrl());
        System.setProperty("wifibox.cos.base", server.cosBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void register() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityStackManager.getInstance().setApplication(app);
        HttpClient.setResponseAesKey(CipherClient.Love_Key3(), CipherClient.Love_Key4());
        SdkApiClient.init("app-test", SdkApiClient.ENV_OFFICIAL, "test-channel");
        AtomicBoolean done = new AtomicBoolean();
        SdkApiClient.reportCommonUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                done.set(true);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                done.set(true);
            }
        });
        waitFor(done::get);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void feedbackWithTypeTextAndScreenshotReachesTheServerAndEmptyTextIsRefused() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        List<JsonObject> received = server.backend().user(SdkApiClient.getAppUserId()).feedback;

        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.plz_input_feedback), ShadowToast.getTextOfLatestToast());
        Thread.sleep(600);

        File picked = new File(activity.getCacheDir(), "screen.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView screenshots = activity.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screenshots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        File copy = new File(activity.getObbDir(), picked.getName());
        waitFor(copy::exists);
        waitFor(() -> !copy.exists());

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
        ((TextView) activity.findViewById(R.id.et_problem)).setText("The list stays empty");
        ((TextView) activity.findViewById(R.id.et_contact_details)).setText("13800000000");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !received.isEmpty());

        assertEquals(1, received.size());
        JsonObject feedback = received.get(0);
        assertEquals("3", feedback.get("feedBackType").getAsString());
        assertEquals("The list stays empty", feedback.get("questionStr").getAsString());
        assertEquals("13800000000", feedback.get("phoneMsg").getAsString());
        String imgUrl = feedback.get("imgUrl").getAsString();
        assertTrue(imgUrl, imgUrl.startsWith(server.cosBaseUrl()));
        byte[] body = get(imgUrl);
        Bitmap stored = BitmapFactory.decodeByteArray(body, 0, body.length);
        assertNotNull(stored);
        assertEquals(40, stored.getWidth());
    }

    @Test
    public void screenshotListReachesItsLimitOfThreeAndGivesBackTheAddSlotOnDelete() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ScreenshotAdapter adapter = (ScreenshotAdapter) list.getAdapter();
        // The count the list view is told of must follow the adapter's own.
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        for (String shot : new String[] {"/a.png", "/b.png", "/c.png"}) {
            adapter.addScreenshot(shot);
            assertEquals(adapter.getItemCount(), told[0]);
        }
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_add).getVisibility());
        Thread.sleep(600);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(adapter.getItemCount(), told[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_add).getVisibility());
    }

    private static byte[] get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Runs the main looper, where results are delivered, until done or 10 s have passed. */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
