/*
 * Immutable configuration built through ConfigInfo.ConfigBuilder, which collects a level and a
 * WeChat binding; build() then copies them into final fields. The builder's constructor is
 * private, so instances come only from create(). Calls run as create(), then the optional setters
 * in any order, then build(). Unset values keep the defaults: level -1, not bound, and a null open
 * id.
 */
package app.withdraw.manager;

import android.text.TextUtils;

public class ConfigInfo {
    private final boolean bindWechat;
    private final int level;
    private final String wechatOpenId;

    public ConfigInfo(ConfigBuilder builder) {
        this.level = builder.level;
        this.bindWechat = builder.bindWechat;
        this.wechatOpenId = builder.wechatOpenId;
    }

    public boolean isBindWechat() {
        return bindWechat;
    }

    public int getLevel() {
        return level;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }


    public static class ConfigBuilder {
        private int level = -1;
        private boolean bindWechat = false;
        private String wechatOpenId = null;

        private ConfigBuilder() {
        }

       public static ConfigBuilder create(){
            return new ConfigBuilder();
        }

        public ConfigBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public ConfigBuilder setWechat(boolean bindWechat, String wechatOpenId){
            // The binding is kept only when the flag is true and the id is non-empty; otherwise
            // both are reset, so an unbound config never carries an id.
            if(bindWechat && !TextUtils.isEmpty(wechatOpenId)){
                this.bindWechat = bindWechat;
                this.wechatOpenId = wechatOpenId;
            }else {
                this.bindWechat = false;
                this.wechatOpenId = null;
            }
            return this;
        }

        public ConfigInfo build() {
            return new ConfigInfo(this);
        }
    }

}
