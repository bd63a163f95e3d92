/*
 * Holds the event name strings, which ApiAction passes as the API name for each event it reports.
 */
package action.bridge;

public class ActionNames {
    /**
     * 注册
     */
    public static final String REGISTER = "register";

    /**
     * 支付
     */
    public static final String PURCHASE = "purchase";

    /**
     * 激活
     */
    public static final String ACTIVATE = "activate";

    /**
     * 打开APP
     */
    public static final String START_APP = "startApp";
}
