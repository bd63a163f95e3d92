/*
 * Carries the values for the SDK's dialog and initialization: texts, URLs, icon, layout hints and
 * third-party app ids and keys. Callers normally chain Builder setters and call build(), which
 * copies the builder's state into a fresh DialogConfig. ToSdk.init then checks appKey and passes
 * the object to SdkInitializer and AppStatementHelper. Some setters write the same field as
 * another setter, so the later call decides the value.
 */
package com.to.tosdk;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Fields are public and can be set directly, but Builder.build() assigns every one of them.
 * Defaults differ by path. A direct new DialogConfig() has dimAmount 0, dismissible false and
 * appKey "". The builder gives dimAmount 10000, dismissible true and a null appKey unless
 * appKeyValue is called.
 */
public class DialogConfig {
    public boolean autoClose;
    public boolean cancelable;
    public String agreeText;
    @DrawableRes
    public int iconRes = -1;
    public String closeText;
    public boolean visible = true;
    /**
     * Defaults to 0 on both paths, which matches neither TYPE_DEFAULT (1) nor TYPE_CUSTOM (2)
     * until Builder.type is called.
     */
    public int type;

    //appKey，初始化时不能为空
    public String appKey="";
    public String closeLabel;
    public String dialogTitle;
    public String disagreeText;
    public String linkText;
    public String userAgreementUrl;
    public String userUrl;
    public String appName;
    public String toponAppId;
    public String toponAppKey;
    public String title;


    public float dimAmount;
    public boolean dismissible;
    public String jrttAppId;

    public String umengAppKey;
    public String bodyText;
    public int gravity;
    public int dialogWidth;

    public boolean fullScreen;
    public String privacyPolicyUrl;
    public String iconUrl;
    public boolean showTitle ;

    /**
     * Read by SdkInitializer and AppStatementHelper; the builder sets none of them, so the channel
     * falls back to AdChannelManager and both dialogs use their built-in layouts.
     */
    public String channelName;
    public int statementLayoutId;
    public int retainLayoutId;

    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_CUSTOM  = 2;

    /**
     * Has source retention and no members, so the compiler drops it and it adds nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogStyle {
    }

    /**
     * Keeps pending values in its own fields and copies them out only in build(). Each build()
     * therefore returns an independent DialogConfig, and later setter calls leave configs already
     * built unchanged. A few fields are public and can be assigned without going through a setter.
     */
    public static class Builder {
        private boolean autoClose;
        private boolean cancelable;
        public String title;
        private String userUrl;
        private String closeLabel;
        private String dialogTitle;


        private String agreeText;
        @DrawableRes
        private  int iconRes = -1;
        private String closeText;
        private boolean visible = true;
        private int type;

        private float dimAmount = 10000;

        private String jrttAppId;
        private String appKey;
        public String bodyText;
        private String umengAppKey;
        public boolean showTitle;

        private String appName;
        public String toponAppId;
        public String toponAppKey;
        public String userAgreementUrl;
        //构建时的默认值为true
        private boolean dismissible = true;
        private int gravity;
        private int dialogWidth;
        private boolean fullScreen;
        public String privacyPolicyUrl;

        private String disagreeText;
        private String linkText;
        private String iconUrl;
        /**
         * Writes userUrl, the same field userUrlAndClose sets; whichever runs last wins.
         */
        public Builder linkLabel(String linkLabel){
            this.userUrl =linkLabel ;
            return this;
        }
        /**
         * Shares closeLabel with userUrlAndClose; the later call wins.
         */
        public Builder closeLabel(String closeLabel){
            this.closeLabel =closeLabel ;
            return this;
        }
        /**
         * Stores into autoClose, which build() copies to DialogConfig.autoClose.
         */
        public Builder showClose(boolean showClose){
            this.autoClose =showClose ;
            return this;
        }
        public Builder privacyPolicyUrlValue(String privacyPolicyUrl){
            this.privacyPolicyUrl =privacyPolicyUrl ;
            return this;
        }
        /**
         * Without this call build() leaves appKey null, and ToSdk.init then logs an error and
         * returns before any setup.
         */
        public Builder appKeyValue(String appKey){
            this.appKey =appKey ;
            return this;
        }
        public Builder bodyValue(String appFeatureText){
            this.bodyText =appFeatureText ;
            return this;
        }
        /**
         * Writes dialogTitle, not userUrl. dialogTitleAndIconUrl writes the same field, so call
         * order decides the final title.
         */
        public Builder userUrlValue(String appname){
            this.dialogTitle =appname ;
            return this;
        }
        public Builder userAgreementUrlValue(String userAgreementUrl) {
            this.userAgreementUrl =userAgreementUrl ;
            return this;
        }

        public Builder fullScreenValue(boolean fullScreen) {
            this.fullScreen =fullScreen ;
            return this;
        }
        public Builder jrttAppIdValue(String jrttAppId) {
            this.jrttAppId =jrttAppId;
            return this;
        }
        public Builder umengAppKeyValue(String umengAppKey) {
            this.umengAppKey =umengAppKey;
            return this;
        }

        /**
         * Sets cancelable; the separate dismissible field is changed only by dismissible(boolean).
         */
        public Builder dismissibleValue(boolean cancelable) {
            this.cancelable =cancelable;
            return this;
        }
        /**
         * Sets showTitle; autoClose is changed only by showClose.
         */
        public Builder autoCloseValue(boolean showTitle) {
            this.showTitle =showTitle;
            return this;
        }


        public Builder iconRes(@DrawableRes int iconRes) {
            this.iconRes =iconRes;
            return this;
        }

        public Builder visible(boolean visible) {
            this.visible = visible;
            return this;
        }
        /**
         * Writes dialogTitle and iconUrl together, and a later userUrlValue or iconUrl call
         * overrides the matching half.
         */
        public Builder dialogTitleAndIconUrl(String itemTitle, String iconUrl) {
            this.dialogTitle =itemTitle;
            this.iconUrl =iconUrl;
            return this;
        }
        public Builder iconUrl(String iconUrl) {
            this.iconUrl =iconUrl;
            return this;
        }
        public Builder title(String title) {
            this.title =title;
            return this;
        }
        public Builder agreeText(String agreeText) {
            this.agreeText =agreeText;
            return this;
        }

        public Builder type(int type) {
            this.type =type;
            return this;
        }

        public Builder closeText(String closeText) {
            this.closeText =closeText;
            return this;
        }


        public Builder disagreeAndLink(String disagreeText,String linkText) {
            this.disagreeText =disagreeText;
            this.linkText =linkText;
            return this;
        }
        public Builder userUrlAndClose(String userUrl,String closeLabel) {
            this.userUrl =userUrl;
            this.closeLabel =closeLabel;
            return this;
        }
        public Builder toponAppIdAndKey(String toponAppId,String toponAppKey) {
            this.toponAppId =toponAppId;
            this.toponAppKey =toponAppKey;
            return this;
        }

        public Builder dismissible(boolean dismissible) {
            this.dismissible =dismissible;
            return this;
        }
        public Builder gravity(int gravity) {
            this.gravity =gravity;
            return this;
        }

        public Builder dialogWidth(int dialogWidth) {
            this.dialogWidth =dialogWidth;
            return this;
        }
        public Builder dimAmount(@FloatRange(from = 1.0,to = 10000.0) float dimAmount) {
            this.dimAmount =dimAmount;
            return this;
        }
        public Builder appName(String appName) {
            this.appName =appName;
            return this;
        }

        /**
         * Copies the fields one by one into a new DialogConfig. channelName, statementLayoutId and
         * retainLayoutId have no builder counterparts, so they keep their defaults of null, 0 and
         * 0.
         */
        public DialogConfig build() {
            DialogConfig config = new DialogConfig();
            config.appKey =appKey ;
            config.autoClose =autoClose ;
            config.cancelable =cancelable ;
            config.agreeText =agreeText ;
            config.iconRes =iconRes ;
            config.closeText =closeText ;
            config.visible =visible ;
            config.type =type ;
            config.jrttAppId =jrttAppId ;
            config.userUrl =userUrl ;
            config.closeLabel =closeLabel ;
            config.dialogTitle =dialogTitle ;
            config.iconUrl =iconUrl ;
            config.disagreeText =disagreeText ;
            config.linkText =linkText ;
            config.privacyPolicyUrl =privacyPolicyUrl ;
            config.userAgreementUrl =userAgreementUrl ;
            config.bodyText =bodyText ;
            config.dimAmount =dimAmount ;
            config.toponAppId =toponAppId ;
            config.toponAppKey =toponAppKey ;
            config.title =title ;
            config.umengAppKey =umengAppKey ;
            config.appName =appName ;
            config.dismissible =dismissible ;
            config.dialogWidth =dialogWidth ;
            config.gravity =gravity ;
            config.fullScreen =fullScreen ;
            config.showTitle =showTitle ;
            return config;
        }
    }
}
