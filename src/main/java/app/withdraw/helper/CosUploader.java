/*
 * Uploads one local file to a Tencent COS bucket and reports the outcome through an
 * UploadCallback. upload checks its inputs and connectivity, then hands the file to a shared
 * TransferManager under a key made by buildObjectKey. That manager's service gets temporary
 * credentials from SessionCredentialProvider, which asks the backend for a COS sign whenever the
 * SDK needs them. Results arrive asynchronously: success passes the object's access URL, and
 * failures pass one of the negative ERROR_ codes.
 */
package app.withdraw.helper;

import android.content.Context;
import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.base.common.RandomStrings;
import com.to.base.network2.ApiResult;
import com.to.base.network2.CosSignResult;
import com.to.base.network2.SdkApiClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CosUploader {

    private static final String TAG = "TcCosHelper";

    // 存储桶地区
    private static final String REGION = "ap-guangzhou";

    // 存储桶名字
    private static final String BUCKET = "user-YOUR_APPID";


    // 成功
    public static final int CODE_SUCCESS = 0;

    // 错误路径
    public static final int ERROR_PATH = -1;
    // 传非单一文件
    public static final int ERROR_FILE = -2;
    // 上传错误
    public static final int ERROR_UPLOAD = -3;
    // 网络错误
    public static final int ERROR_NETWORK = -4;

    /**
     * Built on the first getTransferManager call and then reused by every upload, so region,
     * config and credential provider never change afterwards.
     */
    private static TransferManager transferManager = null;

    private static TransferManager getTransferManager() {

        if (transferManager == null) {
            CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                    .setRegion(REGION)
                    .setDebuggable(false)
                    .builder();

            SessionCredentialProvider sessionCredentialProvider = new SessionCredentialProvider();

            // The service gets the application from ActivityStackManager, not the Context passed
            // to upload, because it outlives any single call.
            CosXmlService cosXmlService = new CosXmlService(ActivityStackManager.getApplication(), config, sessionCredentialProvider);
            TransferConfig transferConfig = new TransferConfig.Builder().build();
            transferManager = new TransferManager(cosXmlService, transferConfig);
        }
        return transferManager;
    }


    /**
     * Checks run in a fixed order and the first failure ends the call. A null context or callback
     * is only logged and no callback fires. An empty path gives ERROR_PATH, a directory or missing
     * file gives ERROR_FILE, and no network gives ERROR_NETWORK. Only after all checks pass is the
     * task started, and the result listener reports to the callback later.
     */
    public static void upload(Context context, String path, UploadCallback callback) {

        if (context == null || callback == null) {
            LogUtil.log("ToSdk", TAG, "context || callback is null!");
            return;
        }

        if (TextUtils.isEmpty(path)) {
            callback.onError(ERROR_PATH, "path is null");
            return;
        }

        File file = new File(path);
        if (file.isDirectory() || !file.exists()) {
            callback.onError(ERROR_FILE, "file is directory or no exists");
            return;
        }

        if (!MachineUtils.isNetworkConnected(context)) {
            callback.onError(ERROR_NETWORK, "network error");
            return;
        }

        LogUtil.log("ToSdk", TAG, "file path = " + path);

        // The null last argument is the upload id, so each call starts a fresh upload instead of
        // resuming one.
        COSXMLTask cosxmlTask = getTransferManager().upload(BUCKET, buildObjectKey(context), path, null);
        // The state and progress listeners only log, so the caller hears nothing until the result
        // listener fires.
        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // 任务状态回调，可以查看任务过程
                LogUtil.log("ToSdk", TAG, "onStateChanged : state = " + state);

            }
        });

        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                LogUtil.log("ToSdk", TAG, "onProgress : complete = " + complete + " ||| target = " + target);

            }
        });

        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                LogUtil.log("ToSdk", TAG, "onSuccess", "accessUrl = " + cosXmlResult.accessUrl);
                callback.onSuccess(cosXmlResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                LogUtil.log("ToSdk", TAG, "onFail : ", "CosXmlClientException = "
                        + (clientException != null ? clientException.errorCode : -1)
                        + "||" + (clientException != null ? clientException.getMessage() : "unknown error"));
                LogUtil.log("ToSdk", TAG, "onFail : ", "CosXmlServiceException = "
                        + (serviceException != null ? serviceException.toString() : "unknown error"));

                // Service-side failures also map to ERROR_UPLOAD. The message comes only from the
                // client exception, so a failure with just a service exception reaches the caller
                // as "unknown error".
                callback.onError(ERROR_UPLOAD, clientException != null ? clientException.getMessage() : "unknown error");
            }
        });
    }

    /**
     * 生成上传对象键，格式为 "image/feedback/包名/yyyyMMdd/设备id/当前时间戳 + 8 位随机串"
     *
     * @return 上传对象键
     */
    private static String buildObjectKey(Context context) {
        // File.separator is "/" on Android, so the key is slash-separated. The millisecond
        // timestamp and the 8-character random suffix are joined with no separator. Locale.US
        // keeps the date digits ASCII whatever the device locale.
        return new StringBuilder()
                .append("image")
                .append(File.separator)
                .append("feedback")
                .append(File.separator)
                .append(context.getPackageName())
                .append(File.separator)
                .append(new SimpleDateFormat("yyyyMMdd", Locale.US)
                        .format(new Date()))
                .append(File.separator)
                .append(MachineUtils.getDeviceId(context))
                .append(File.separator)
                .append(System.currentTimeMillis())
                .append(RandomStrings.randomAlphanumeric(8))
                .toString();
    }

    /**
     * onError's code is one of the ERROR_ constants; onSuccess gets the access URL reported by
     * COS.
     */
    public interface UploadCallback {

        void onError(int code, String msg);

        void onSuccess(String getObjectUrl);
    }

    /**
     * Supplies the session credentials that the COS service signs requests with.
     * BasicLifecycleCredentialProvider calls fetchNewCredentials when it needs credentials.
     */
    static class SessionCredentialProvider extends BasicLifecycleCredentialProvider {


        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            ApiResult result = SdkApiClient.getCosSign();

            // Credentials are built only when the call succeeds with status 200 and a sign is
            // present. Otherwise a QCloudClientException is thrown.
            if (result != null && result.isSuccess() && result.status == 200) {
                CosSignResult cosSignResult = CosSignResult.parse(result.data);
                if (cosSignResult != null && cosSignResult.getCosSign() != null) {

                    String secretId = cosSignResult.getCosSign().getTmpSecretId();
                    String secretKey = cosSignResult.getCosSign().getTmpSecretKey();
                    String token = cosSignResult.getCosSign().getSessionToken();
                    long credentialDuration = cosSignResult.getExpiredTime();
                    // getStartTime and getExpiredTime become the begin and expiry times of the
                    // session credentials, which decide when they must be fetched again.
                    long credentialBeginTime = cosSignResult.getStartTime();

                    return new SessionQCloudCredentials(secretId, secretKey,
                            token, credentialBeginTime, credentialDuration);
                }
            }
            throw new QCloudClientException("fetch cos sign credentials failed");
        }
    }
}
