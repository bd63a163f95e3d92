package app.ad.constants;

public class AdTypeCode {
    public static int statusCode1 = 10001;
    public static int statusCode2 = 10002;
    public static int statusCode3 = 10003;
    public static int statusCode4 = 10004;
    public static int statusCode5 = 10005;
    public static int statusCode6 = 10006;
    public static int statusCode7 = 10007;
    public static int statusCode8 = 10008;
}
