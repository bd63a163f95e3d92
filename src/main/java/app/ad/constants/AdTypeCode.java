package app.ad.constants;

public class AdTypeCode {
    public static int configAppIdEmpty = 10001;
    public static int wxNotInstalled = 10002;
    public static int accessTokenFailed = 10003;
    public static int wxUserInfoFailed = 10004;
    public static int wxAuthFailed = 10005;
    public static int initFailed = 10006;
    public static int loginTimeout = 10007;
    public static int abnormalUser = 10008;
}
