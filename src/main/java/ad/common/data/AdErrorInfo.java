/*
 * Normalizes ad outcomes into one value object: two constructors copy the error types of two ad
 * SDKs into the same code, message and platform fields and mark them with the error status, and a
 * third takes status, code and message directly.
 */
package ad.common.data;

import androidx.annotation.NonNull;

import com.anythink.core.api.AdError;
import com.tasdk.api.TAAdError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdErrorInfo {
    private String message;
    private String code;
    private String platformMessage;
    private String platformCode;
    private int status;

    public static final int STATUS_LOADED = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_TIMEOUT = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusCode {
    }

    public AdErrorInfo(AdError adError) {
        status = STATUS_ERROR;
        this.code = adError.getCode();
        this.message = adError.getDesc();
        this.platformCode = adError.getPlatformCode();
        this.platformMessage = adError.getPlatformMSG();

    }

    /**
     * code comes from the placement-level error, and the ad source's message fills both message
     * and platformMessage.
     */
    public AdErrorInfo(TAAdError adError) {
        status = STATUS_ERROR;
        this.code = adError.getAdPlacementErrorCode();
        this.message = adError.getAdSourceErrorMsg();
        this.platformCode = adError.getAdSourceErrorCode();
        this.platformMessage = adError.getAdSourceErrorMsg();

    }

    /**
     * The platform fields stay null here, and status is stored as given without being checked
     * against the STATUS_ constants.
     */
    public AdErrorInfo(int status, String code, String message) {
        this.status = status;
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getPlatformMessage() {
        return platformMessage;
    }

    public int getStatus() {
        return status;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    @NonNull
    @Override
    public String toString() {
        // status is not included, and null fields print as the text null.
        final StringBuilder sb = new StringBuilder();
        sb.append("errorCode: ").append(this.code);
        sb.append(" errorMsg: ").append(this.message);
        sb.append("platformCode: ").append(this.platformCode);
        sb.append("platformMsg: ").append(this.platformMessage);
        return sb.toString();
    }
}
