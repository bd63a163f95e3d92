/*
 * Report for the WeChat configuration check, tagged "WECHAT", holding the pass flag and message
 * text.
 */
package sdk.wxconfig;

public class WxConfigReport extends ReportBase {

    public WxConfigReport() {
        this.tag = "WECHAT";
    }

    public boolean success;

    public String message;

    @Override
    public String describe() {
        // Example: success false and message "x" give "【WECHAT】", "config status：FAIL", "x" on
        // three lines.
        return "【" + tag + "】" + "\n" +
                "config status：" + (success ? "SUCCESS" : "FAIL") + "\n" +
                message;
    }
}
