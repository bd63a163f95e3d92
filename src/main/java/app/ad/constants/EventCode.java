package app.ad.constants;

public interface EventCode {
    int eventCode1 = 100004;
    int eventCode2 = 100017;
    int eventCode3 = 100100;
    int eventCode4 = 10040;
    int eventCode5 = 10010033;
    int eventCode6 = 100015;
}
