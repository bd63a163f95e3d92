/*
 * Carries temporary storage credentials and their validity window, decoded from a JSON string.
 * parse builds the outer result and passes the nested "cosSignBo" object to CosCredentials.parse.
 * The setters are how both parse methods fill fields, and callers may also use them.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CosSignResult {

    /**
     * Null when the response lacks a "cosSignBo" object, so callers must check it before reading
     * the credential values.
     */
    private CosCredentials cosSign;

    private String         expiration;

    private String         requestId;

    /**
     * startTime and expiredTime are plain ints read with optInt, so each is 0 when its key is
     * absent.
     */
    private int            startTime;

    private int            expiredTime;

    public CosCredentials getCosSign() {
        return cosSign;
    }

    public String getExpiration() {
        return expiration;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getExpiredTime() {
        return expiredTime;
    }


    public String getRequestId() {
        return requestId;
    }


    public void setCosSign(CosCredentials cosSign) {
        this.cosSign = cosSign;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * Three strings from the nested credential object. All come from optString, so missing keys
     * give empty strings.
     */
    public static class CosCredentials {
        private String tmpSecretKey;

        private String tmpSecretId;

        private String sessionToken;

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }

        /**
         * Null in gives null out, which is how a missing or non-object "cosSignBo" reaches the
         * outer result.
         */
        public static CosCredentials parse(JSONObject object) {
            if (object == null) {
                return null;
            }
            CosCredentials credentials = new CosCredentials();
            credentials.setTmpSecretId(object.optString("tmpSecretId"));
            credentials.setTmpSecretKey(object.optString("tmpSecretKey"));
            credentials.setSessionToken(object.optString("sessionToken"));
            return credentials;
        }
    }


    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }


    /**
     * Empty input, or text that is not a JSON object, returns null after printing the stack trace.
     * A missing "cosSignBo" does not fail the parse; only cosSign is null in that case.
     */
    public static CosSignResult parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(str);
            CosSignResult ret = new CosSignResult();
            ret.setCosSign(CosCredentials.parse(object.optJSONObject("cosSignBo")));
            ret.setRequestId(object.optString("requestId"));
            ret.setExpiration(object.optString("expiration"));
            ret.setStartTime(object.optInt("startTime"));
            ret.setExpiredTime(object.optInt("expiredTime"));
            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


}
