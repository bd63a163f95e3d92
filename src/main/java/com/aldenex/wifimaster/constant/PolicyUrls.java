package com.aldenex.wifimaster.constant;

import android.content.Context;

/**
 * Addresses of the app's policy pages on the policy site. The consent dialog's config carries the
 * user-agreement page as its userAgreementUrl and the privacy-policy page as its privacyPolicyUrl.
 */
public final class PolicyUrls {

    private static final String BASE_URL = "https://cdn.policy.example/html/policy/";

    private PolicyUrls() {
    }

    /** The user-agreement page for this app. */
    public static String getUserAgreementUrl(Context context) {
        return BASE_URL + "userAgreement.html?pkg=" + context.getPackageName();
    }

    /** The privacy-policy page for this app. */
    public static String getPrivacyPolicyUrl(Context context) {
        return BASE_URL + "privacyPolicy.html?pkg=" + context.getPackageName();
    }
}
