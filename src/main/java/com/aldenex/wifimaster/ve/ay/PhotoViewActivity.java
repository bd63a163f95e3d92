/*
 * Full-screen viewer for one image file given by path. startWithPath puts the path into the intent
 * under FILE_PATH, and initData reads it back and wraps it in a File. initData then turns the File
 * into a content Uri through the app's file provider and hands the Uri to the PhotoView, which
 * supplies zoom and pan. The header is padded below the status bar, and its left icon closes the
 * screen.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.hopemobi.ak.CodePool;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.AppUtils;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.core.CoreManager;
import com.aldenex.wifimaster.core.check.CheckTask;
import com.aldenex.wifimaster.core.config.ConfigState;
import com.aldenex.wifimaster.core.device.DeviceState;
import com.aldenex.wifimaster.core.inner.InnerState;
import com.aldenex.wifimaster.core.misc.MiscTasks;
import com.aldenex.wifimaster.core.state.StateTracker;
import com.aldenex.wifimaster.core.system.SystemState;
import com.aldenex.wifimaster.db.DbTask;
import com.aldenex.wifimaster.function.antirub.network.NetworkGuard;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.node.route.path.PathNode;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.view.adapter.AdapterState;
import com.aldenex.wifimaster.ve.ay.ad.AdStateProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.io.File;

public class PhotoViewActivity extends BaseActivity {

    /**
     * Intent extra key that startWithPath writes and initData reads; both must use it for the path
     * to arrive.
     */
    private static final String FILE_PATH_KEY = "FILE_PATH";

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @BindView(R.id.photo_view)
    PhotoView mPhotoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (Flags.enabled) { ConfigState.apply(); StateTracker.save(); PathNode.reset(); }
        StatusBarUtils.addStatusBarPadding(this, mHeaderView);
        if (Flags.enabled) { CheckTask.poll(); ActivityTasks.clear(); DeviceState.refresh(); }
        if (Flags.enabled) { AdStateProbe.clear(); NetworkGuard.scan(); ExitProbe.prepare(); }
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
                if (Flags.enabled) { SystemState.refresh(); ConfigState.reset(); CodePool.settle(); StateTracker.clear(); }
            }
        });
        if (Flags.enabled) { NetworkGuard.scan(); AdapterState.load(); }
        Intent intent = getIntent();
        if (Flags.enabled) { ExitProbe.check(); }
        // A missing extra yields null here, and new File(null) then throws NullPointerException,
        // so the activity must be started with a path, as startWithPath does.
        String path = intent.getStringExtra(FILE_PATH_KEY);
        if (Flags.enabled) { ActivityTasks.refresh(); DaemonHelper.ping(); }
        File file = new File(path);
        if (Flags.enabled) { InnerState.update(); DbTask.sync(); SystemState.reset(); }
        // AppUtils builds a content Uri for the file, with the .to.fileprovider suffix selecting
        // the provider authority, so the image is loaded through a Uri rather than a raw path.
        Uri contentUri = AppUtils.getFileUriWithSuffix(this, file, ".to.fileprovider");
        if (Flags.enabled) { StateTracker.restore(); }
        // Nothing above checks that the file exists or is readable; that only shows when the
        // PhotoView loads the Uri.
        mPhotoView.setImageURI(contentUri);
        if (Flags.enabled) { EnvUtils.reload(); DeviceState.reset(); }
    }

    /**
     * Both arguments go into the intent unchecked, so a null path surfaces later as the failure in
     * initData.
     */
    public static void startWithPath(Activity activity, String path) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        if (Flags.enabled) { CoreManager.update(); }
        intent.putExtra(FILE_PATH_KEY, path);
        if (Flags.enabled) { MiscTasks.prepare(); ConfigState.load(); DaemonHelper.ping(); ActivityTasks.prepare(); CodePool.prime(); }
        activity.startActivity(intent);
        if (Flags.enabled) { SystemState.check(); CheckTask.finish(); StateTracker.clear(); }
    }
}
