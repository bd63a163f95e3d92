package app.ad.constants;

public interface ActionName {
    String ACTION_WD_EXIT = "action_wd_exit";
    String ACTION_WD_APPLY_SUCCESS = "action_wd_apply_success";
    String ACTION_WX_LOGIN = "action_wx_login";
    //刷新用户信息
    String ACTION_REFRESH_USER = "action_refresh_user_ino";
}
