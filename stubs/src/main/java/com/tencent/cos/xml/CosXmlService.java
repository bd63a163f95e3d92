// Stand-in for Tencent COS's CosXmlService (com.tencent.cos.xml): uploads one file with an HTTP PUT
// to the bucket's address (CosXmlServiceConfig.getBucketUrl) + /<key>, signed with the provider's
// temporary credentials in COS's documented HMAC-SHA1 request signature.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CosXmlService {

    public static final int CLIENT_ERROR_CREDENTIALS = 10001;
    public static final int CLIENT_ERROR_IO = 10002;

    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlResult putObject(CosXmlRequest request, CosXmlProgressListener progress)
            throws CosXmlClientException, CosXmlServiceException {
        QCloudLifecycleCredentials credentials;
        try {
            credentials = credentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(CLIENT_ERROR_CREDENTIALS, e.getMessage(), e);
        }
        String path = "/" + Uri.encode(request.cosPath, "/");
        String url = config.getBucketUrl(request.bucket) + path;
        File file = new File(request.srcPath);
        long total = file.length();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("Authorization", sign("put", path, conn.getURL().getHost(), credentials));
            if (credentials.getToken() != null) {
                conn.setRequestProperty("x-cos-security-token", credentials.getToken());
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progress != null) {
                        progress.onProgress(done, total);
                    }
                }
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new CosXmlServiceException(code, read(conn.getErrorStream()));
            }
            CosXmlResult result = new CosXmlResult();
            result.httpCode = code;
            result.accessUrl = url;
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(CLIENT_ERROR_IO, e.getMessage(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String sign(String method, String path, String host, QCloudLifecycleCredentials c) {
        String keyTime = c.getBeginTime() + ";" + c.getExpiredTime();
        String httpString = method + "\n" + path + "\n\nhost=" + Uri.encode(host.toLowerCase()) + "\n";
        String stringToSign = "sha1\n" + keyTime + "\n" + hex(sha1(httpString)) + "\n";
        String signKey = hex(hmacSha1(c.getSecretKey(), keyTime));
        String signature = hex(hmacSha1(signKey, stringToSign));
        return "q-sign-algorithm=sha1&q-ak=" + c.getSecretId() + "&q-sign-time=" + keyTime
                + "&q-key-time=" + keyTime + "&q-header-list=host&q-url-param-list=&q-signature=" + signature;
    }

    private static byte[] sha1(String text) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmacSha1(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(String.valueOf(key).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
