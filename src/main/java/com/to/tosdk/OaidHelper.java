package com.to.tosdk;

import android.app.Application;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.to.base.common.LogUtil;

public class OaidHelper {
    private static final String TAG = "ToOAIDHelper";
    private static String oaid = null;

    /**
     * Callback to receive OAID result.
     */
    public interface OaidCallback {
        void onGetOaid(String value);
    }

    /**
     * Fetches the OAID; a cached value is delivered first, then the SDK result.
     *
     * @param app      Application context
     * @param callback Callback for result
     */
    public static void fetchOaid(Application app, final OaidCallback callback) {
        // With a non-empty cache, the callback can run twice per fetch: once here and again when
        // the SDK answers. If the supplier is null, only the cached delivery happens.
        if (!TextUtils.isEmpty(oaid) && null != callback) {
            callback.onGetOaid(oaid);
        }

        MdidSdkHelper.InitSdk(app, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
                if (null == supplier) return;

                String value = supplier.getOAID();
                LogUtil.d(TAG, "OnSupport", "oaid=" + value);
                // The cache is overwritten even with a null or empty value, which skips the early
                // delivery on the next fetch.
                oaid = value;
                if (null != callback) {
                    callback.onGetOaid(oaid);
                }
            }
        });
    }
}
