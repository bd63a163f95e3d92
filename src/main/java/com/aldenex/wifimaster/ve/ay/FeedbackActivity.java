/*
 * A feedback screen where the user picks a problem type, types a description and a contact, and
 * attaches images. Each picked image is re-encoded on a background pool into a JPEG copy under the
 * obb directory. The copy is refused if its target path is already recorded, then shown in the
 * adapter on the main thread and uploaded. uploadUrls maps each kept copy's local path to itself
 * until its upload succeeds, then to the returned address; a failed upload or a user deletion
 * drops the entry. On submit, the text fields are validated and the network is checked, and the
 * map's values are sent comma-joined with the type.
 */
package com.aldenex.wifimaster.ve.ay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.withdraw.helper.CosUploader;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import ad.common.core.util.ThreadFactoryBuilder;
import com.lib.common.utils.ActionThrottler;
import com.to.base.common.MachineUtils;
import com.to.base.common.StatusBarUtils;
import com.lib.common.utils.SizeFormatter;
import com.to.base.common.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.base.network2.ResultCallback;
import com.to.tosdk.TosApi;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.view.adapter.ScreenshotAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 反馈页
 */
public class FeedbackActivity extends BaseActivity implements ScreenshotAdapter.OnScreenshotListener {
    /**
     * Lets onActivityResult tell the image-picker result apart from any other request this
     * activity receives.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 999;

    /** 最大图片大小 2M */
    private static final long MAX_IMAGE_SIZE = 2 * 1024 * 1024;
    /** 最大输入内容长度 */
    private static final int MAX_CONTENT_LENGTH = 500;

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_screenshot)
    TextView mTvScreenshot;
    @BindView(R.id.et_problem)
    TextView mEtProblem;
    @BindView(R.id.et_contact_details)
    TextView mEtContactDetails;

    /**
     * 本地路径-上传地址 保证不重复
     */
    private ArrayMap<String, String> uploadUrls = new ArrayMap<>();
    /** 复制任务串行执行，保证查重与保存之间不被其他复制任务插入 */
    private final Object copyLock = new Object();
    /**
     * Created lazily on the first picked image and used for both copying and deleting local files.
     * onDestroy shuts it down and nulls it, after which deleteImage skips deletion.
     */
    private ExecutorService executorService;

    private ScreenshotAdapter screenshotAdapter;

    /**
     * Spinner position starting at 0; doFeedback sends it plus one, so the first type is sent as
     * "1".
     */
    private int selectedTypeIndex;

    /**
     * Carries adapter and label updates from pool threads to the main thread; onDestroy clears its
     * pending posts.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Makes the status bar fully transparent (color 0, alpha 0) with dark icons, then pads the
        // header so it does not sit under the bar.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.addStatusBarPadding(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });
        //初始化spinner
        String[] types = getResources().getStringArray(R.array.feedback_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_feedback_select, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTypeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinner.setPopupBackgroundResource(R.drawable.bg_feedback_input);
        //截图
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts empty and reports add and delete taps back through this activity as
        // its listener.
        screenshotAdapter = new ScreenshotAdapter(this, new ArrayList<>());
        screenshotAdapter.setListener(this);
        mRecyclerView.setAdapter(screenshotAdapter);
    }

    private void refreshScreenshotCount() {
        int count = screenshotAdapter.getScreenshotCount();
        // Passes the adapter's current count and ScreenshotAdapter.MAX_COUNT as the format
        // arguments of the label string.
        mTvScreenshot.setText(getString(R.string.screenshot_current, count, ScreenshotAdapter.MAX_COUNT));
    }

    private void checkPermissionAndSelect() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only when storage permission is granted; a denial does nothing and
        // shows no message.
        Disposable disposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
                        }
                    }
                });
        addDisposable(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing result intent are ignored.
        if (Activity.RESULT_OK == resultCode && PICK_IMAGE_REQUEST_CODE == requestCode && data != null) {
            Uri uri = data.getData();
            dealSelectedImage(uri);
        }
    }

    private void dealSelectedImage(Uri uri) {
        if (executorService == null) {
            // No core threads, no thread limit and a SynchronousQueue: each task runs on an idle
            // thread or a new one, and idle threads end after 60 seconds. Several copies can
            // therefore run at once, which is why copyLock guards the check-and-save section.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60
                    , TimeUnit.SECONDS, new SynchronousQueue<>(),
                    new ThreadFactoryBuilder().setNameFormat("copy-pool-%d").build());
        }
        executorService.execute(() -> {
            try {
                String path = SizeFormatter.getRealPath(FeedbackActivity.this, uri);
                //路径判空
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                File srcFile = new File(path);
                //保存目录，优先使用obb目录
                String dirPaths = Environment.getExternalStorageDirectory().getAbsolutePath();
                File obbDir = getObbDir();
                if (obbDir != null) {
                    dirPaths = obbDir.getAbsolutePath();
                }
                //目标文件路径
                dirPaths = dirPaths + File.separator + srcFile.getName();
                //检测是否存在,如果存在就提示用户
                synchronized (copyLock) {
                    // The lookup, decode, save and record steps run as one unit under copyLock. If
                    // the same image is picked twice quickly, the second task sees the first one's
                    // entry and shows the exists message instead of writing the file again.
                    boolean exists;
                    synchronized (uploadUrls) {
                        exists = uploadUrls.containsKey(dirPaths);
                    }
                    if (exists) {
                        //提示用户
                        ToastUtils.show(R.string.screenshot_exists);
                        return;
                    }
                    // A null bitmap means the file could not be decoded as an image, so nothing is
                    // written.
                    Bitmap bitmap = SizeFormatter.decodeBitmap(path);
                    if (bitmap == null) {
                        //不是图片格式 不支持的格式
                        ToastUtils.show(R.string.screenshot_format);
                        return;
                    }
                    //保存
                    SizeFormatter.saveBitmap(bitmap, dirPaths, 80, Bitmap.CompressFormat.JPEG);

                    // The size is checked on the re-encoded quality-80 JPEG, not on the source. A
                    // 3 MB source still passes if its copy is under 2,097,152 bytes; a copy at or
                    // above that limit is deleted.
                    File newFile = new File(dirPaths);
                    //文件大小不能超过2M
                    if (newFile.length() >= MAX_IMAGE_SIZE) {
                        //删除文件
                        SizeFormatter.deleteFile(newFile);
                        ToastUtils.show(R.string.screenshot_size);
                        return;
                    }
                    //保存到集合
                    synchronized (uploadUrls) {
                        // The value starts as the local path itself and is replaced by the
                        // uploaded address once the upload succeeds.
                        uploadUrls.put(dirPaths, dirPaths);
                    }
                }
                //更新ui
                updateUi(dirPaths);
                //开启上传
                uploadImage(dirPaths);
            } catch (Exception e) {
                // Any failure in the copy task is only printed; the user sees no message.
                e.printStackTrace();
            }
        });
    }

    private void updateUi(String dirPaths) {
        // The adapter and label are changed only on the main thread, so the update is posted
        // rather than run on the pool thread.
        mainHandler.post(() -> {
            screenshotAdapter.addScreenshot(dirPaths);
            refreshScreenshotCount();
        });
    }

    /**
     * 上传图片，成功后用返回地址替换本地路径，失败则移除；之后删除本地文件
     */
    private void uploadImage(String path) {
        CosUploader.UploadCallback callback = new CosUploader.UploadCallback() {
            @Override
            public void onSuccess(String cosUrl) {
                synchronized (uploadUrls) {
                    // The containsKey check keeps an image the user has already deleted from being
                    // re-added when its upload finishes later.
                    if (uploadUrls.containsKey(path)) {
                        uploadUrls.put(path, cosUrl);
                    }
                }
                // The local copy is deleted after the upload in both outcomes; on success, only
                // the remote address is kept in the map.
                deleteImage(path);
            }

            @Override
            public void onError(int code, String msg) {
                //存在 移除
                synchronized (uploadUrls) {
                    if (uploadUrls.containsKey(path)) {
                        // Removing the entry on failure means this image's address is not included
                        // when the feedback is submitted.
                        uploadUrls.remove(path);
                    }
                }
                deleteImage(path);
            }
        };
        CosUploader.upload(this, path, callback);
    }

    private void deleteImage(String path) {
        // After onDestroy has nulled the pool, the local copy is left on disk.
        if (executorService != null) {
            executorService.execute(() -> {
                File file = new File(path);
                SizeFormatter.deleteFile(file);
            });
        }
    }

    @Override
    public void onDeleteClick(String tag) {
        //删除 集合里面删除
        synchronized (uploadUrls) {
            // The tag is the local path that updateUi passed to the adapter. Removing it keeps
            // that image out of getImgUrls whether or not its upload has finished.
            uploadUrls.remove(tag);
        }
        refreshScreenshotCount();
    }

    @Override
    public void onAddClick() {
        checkPermissionAndSelect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (executorService != null) {
            // shutdown lets running tasks finish but accepts no new ones. Nulling the field makes
            // deleteImage skip instead of submitting to a stopped pool.
            executorService.shutdown();
            executorService = null;
        }
        // Drops posted UI updates that have not run yet, so the adapter is not touched after the
        // activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        doFeedback();
    }

    /**
     * 提交反馈内容
     */
    private void doFeedback() {
        // A repeated tap within the throttle interval returns without any message.
        if (!ActionThrottler.getInstance().tryAcquire()) {
            return;
        }
        CharSequence charSequence = mEtProblem.getText();
        String problem = charSequence.toString();
        charSequence = mEtContactDetails.getText();
        String contact = charSequence.toString();
        //问题不能为空
        if (TextUtils.isEmpty(problem) || TextUtils.isEmpty(problem.trim())) {
            ToastUtils.show(R.string.plz_input_feedback);
            return;
        }
        //长度不能大于500
        if (problem.length() > MAX_CONTENT_LENGTH) {
            ToastUtils.show(R.string.size_over_500);
            return;
        }
        //联系方式不能为空
        if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(contact.trim())) {
            ToastUtils.show(R.string.plz_input_contact_details);
            return;
        }
        //网络错误
        boolean avaliable = MachineUtils.isNetworkAvailable(this);
        if (!avaliable) {
            ToastUtils.show(R.string.network_error);
            return;
        }
        // Converts the 0-based spinner position into the 1-based type code, e.g. position 2 is
        // sent as "3".
        String problemType = String.valueOf(selectedTypeIndex + 1);
        // May be an empty string when no image is kept; an image whose upload is still running
        // contributes its local path.
        String pictures = getImgUrls();
        //发送请求
        ResultCallback<String> callback = new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String desc) {
                finish();
                ToastUtils.show(R.string.feedback_success);
            }

            @Override
            public void onFailure(int code, String desc) {
                // Shows the failure description returned by the request callback unchanged.
                ToastUtils.show(desc);
            }
        };
        TosApi.postRequest(problemType, contact, problem, pictures, callback);
    }

    private String getImgUrls() {
        // The map is locked while it is iterated so that upload callbacks and deletions on other
        // threads cannot change it mid-loop. With values "a" and "b" the result is "a,b", and an
        // empty map gives "".
        synchronized (uploadUrls) {
            Collection<String> values = uploadUrls.values();
            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = values.iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next());
                if (iterator.hasNext()) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }
    }

    /**
     * Launches this screen from the given activity; no extras are passed.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }
}
