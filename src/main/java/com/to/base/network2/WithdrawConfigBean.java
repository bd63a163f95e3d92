/*
 * Describes one withdrawal option from the server configuration, built from an already parsed
 * JSONObject. Constants name the codes for option type, unlock condition and per-user apply
 * limits. Most fields are copied one-to-one from same-named keys, except userLevel, which comes
 * from "grade". Fields set by direct assignment in fromJson have getters but no setters, so other
 * code can only read them. Being Serializable, an instance can travel whole in a Bundle or Intent.
 */
package com.to.base.network2;

import java.io.Serializable;

import org.json.JSONObject;

public class WithdrawConfigBean implements Serializable {
    public static final int TYPE_COINS=1;//积分
    public static final int TYPE_CASH=2;
    public static final int TYPE_CHECK_IN=3;//提现签到
    public static final int TYPE_RED_PACKET=4;//红包
    public static final int TYPE_FIVE=5;
    public static final int TYPE_SIX=6;

    /**
     * Codes for conditionType, matching the 0/1/2 listed in the comment on that field: no
     * condition, level, or activity.
     */
    public static final int CONDITION_TYPE_NONE=0;//无
    public static final int CONDITION_TYPE_LEVEL=1;//等级
    public static final int CONDITION_TYPE_ACTIVE=2;//活跃度

    // 提现限制类型：0（不限制）、1（自然天每天限制N次）、2（用户总共提现N次）
    public static final int APPLY_TYPE_NONE = 0;
    /**
     * Codes for userApplyType. isUserApplyTypeLimit treats 1 and 2 as limited and every other
     * value as unlimited.
     */
    public static final int APPLY_TYPE_DAY = 1;
    public static final int APPLY_TYPE_ALL = 2;

    private String adIcon;//广告图标
    private String adId;//广告id
    private int adIsWatchFirst;
    private String appId;
    private int applyCount;//可提现次数
    private String gold;
    private String goneMessage;
    private String id;
    private String income;
    private int isNewUser;
    private String typeName;//提现名称
    /**
     * Read from "typeValue". The TYPE_ constants above are the integer codes defined beside it.
     */
    private int typeValue;//提现类型
    private int leftCount;
    private int withdrawDay;
    /**
     * Filled from the JSON key "grade", not "userLevel". Renaming either side breaks the mapping.
     */
    private int userLevel;//用户等级
    private int loginDay;//登录天数
    private int orderStatus;//订单状态
    private String orderStatusName;
    private String goneResetMessage;
    /**
     * 提现条件
     * 0 不限制
     * 1 等级限制
     * 2 活跃度限制
     */
    private int conditionType;
    /**
     * 连续活跃几天
     */
    private int ctActiveDay;
    /**
     * 活跃名称
     */
    private String ctEventName;
    /**
     * 活跃完成大于等于此值
     */
    private int ctFinishValue;
    /**
     * 角标Url
     */
    private String cornerUrl;

    /**
     * The per-user apply limit group: the limit type, a count, a day value and the remaining
     * count. All are copied as-is from keys of the same names, and a missing key gives 0.
     */
    private int userApplyType;
    private int userApplyCount;
    private int userApplyDay;
    private int userApplyRestCount;

    /**
     * Takes a JSONObject rather than text, so there is no JSONException to handle. A null object
     * returns null, and a missing key yields 0 or an empty string instead of an error.
     */
    public static WithdrawConfigBean fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        WithdrawConfigBean withdrawConfigBean = new WithdrawConfigBean();
        withdrawConfigBean.setAdIcon(jsonObject.optString("adIcon"));
        withdrawConfigBean.setAdId(jsonObject.optString("adId"));
        withdrawConfigBean.setAdIsWatchFirst(jsonObject.optInt("adIsWatchFirst"));
        withdrawConfigBean.setAppId(jsonObject.optString("appId"));
        withdrawConfigBean.setApplyCount(jsonObject.optInt("applyCount"));
        withdrawConfigBean.setGold(jsonObject.optString("gold"));
        withdrawConfigBean.setGoneMessage(jsonObject.optString("goneMessage"));
        withdrawConfigBean.setId(jsonObject.optString("id"));
        withdrawConfigBean.setIncome(jsonObject.optString("income"));
        withdrawConfigBean.setIsNewUser(jsonObject.optInt("isNewUser"));
        withdrawConfigBean.setTypeName(jsonObject.optString("typeName"));
        withdrawConfigBean.setTypeValue(jsonObject.optInt("typeValue"));
        withdrawConfigBean.setLeftCount(jsonObject.optInt("leftCount"));
        withdrawConfigBean.setWithdrawDay(jsonObject.optInt("withdrawDay"));
        // The server's "grade" key becomes userLevel.
        withdrawConfigBean.setUserLevel(jsonObject.optInt("grade"));
        // From here on, fields are assigned directly because they have no setters.
        withdrawConfigBean.loginDay = jsonObject.optInt("loginDay");
        withdrawConfigBean.orderStatus = jsonObject.optInt("orderStatus");
        withdrawConfigBean.orderStatusName = jsonObject.optString("orderStatusName");
        withdrawConfigBean.goneResetMessage = jsonObject.optString("goneResetMessage");

        withdrawConfigBean.conditionType = jsonObject.optInt("conditionType");
        withdrawConfigBean.ctActiveDay = jsonObject.optInt("ctActiveDay");
        withdrawConfigBean.ctEventName = jsonObject.optString("ctEventName");
        withdrawConfigBean.ctFinishValue = jsonObject.optInt("ctFinishValue");
        withdrawConfigBean.cornerUrl = jsonObject.optString("cornerUrl");
        withdrawConfigBean.userApplyType = jsonObject.optInt("userApplyType");
        withdrawConfigBean.userApplyDay = jsonObject.optInt("userApplyDay");
        withdrawConfigBean.userApplyCount = jsonObject.optInt("userApplyCount");
        withdrawConfigBean.userApplyRestCount = jsonObject.optInt("userApplyRestCount");

        return withdrawConfigBean;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdIsWatchFirst() {
        return adIsWatchFirst;
    }

    public String getAppId() {
        return appId;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public int getConditionType() {
        return conditionType;
    }

    public String getCornerUrl() {
        return cornerUrl;
    }

    public int getCtActiveDay() {
        return ctActiveDay;
    }

    public String getCtEventName() {
        return ctEventName;
    }

    public int getCtFinishValue() {
        return ctFinishValue;
    }

    public String getGold() {
        return gold;
    }

    public String getGoneMessage() {
        return goneMessage;
    }

    public String getGoneResetMessage() {
        return goneResetMessage;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public int getLoginDay() {
        return loginDay;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public int getUserApplyCount() {
        return userApplyCount;
    }

    public int getUserApplyDay() {
        return userApplyDay;
    }

    public int getUserApplyRestCount() {
        return userApplyRestCount;
    }

    public int getUserApplyType() {
        return userApplyType;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getWithdrawDay() {
        return withdrawDay;
    }

    /**
     * Example: 1 or 2 gives true. 0, a missing key (optInt gives 0), or an unknown value such as 3
     * gives false, so any code outside the two listed types is treated as unlimited.
     */
    public boolean isUserApplyTypeLimit() {
        return userApplyType == APPLY_TYPE_DAY || userApplyType == APPLY_TYPE_ALL;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdIsWatchFirst(int adIsWatchFirst) {
        this.adIsWatchFirst = adIsWatchFirst;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setGoneMessage(String goneMessage) {
        this.goneMessage = goneMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setWithdrawDay(int withdrawDay) {
        this.withdrawDay = withdrawDay;
    }
}
