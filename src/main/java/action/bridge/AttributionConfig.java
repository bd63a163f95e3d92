/*
 * Carries the attribution settings: an actionType that selects the mode, a channel, and ID and
 * secret pairs read by the SDK handlers, with the gdt values used by GdtAction and the pdd values
 * by PddAction. Outside code can build instances only through ActionConfigBuilder. Its private
 * constructor is reached through create(), each setter returns the builder for chaining, and
 * build() copies every builder field into a new config. toString renders the mode label and, for
 * type 2 only, the per-SDK values.
 */
package action.bridge;

import androidx.annotation.NonNull;

public final class AttributionConfig {

    /**
     * A value of 1 labels API attribution and 2 labels SDK attribution; any other value, including
     * the default 0, gets the unused label in toString.
     */
    public int actionType;
    public String channel;
    public String jrttAppId;
    public String gdtUserActionSetId;
    public String gdtAppSecretKey;
    public String kuaishouAppId;
    public String kuaishouAppName;
    public String pddAppId;
    public String pddAppSecret;

    @NonNull
    @Override
    public String toString() {

        String sinceName = "";
        // For example, actionType 1 with channel "x" gives the type line with the API label, a
        // newline, then "channel:[x]"; a String field that was never set prints as "null".
        if (actionType == 1) {
            sinceName = "API归因";
        } else if (actionType == 2) {
            sinceName = "SDK归因";
        } else {
            sinceName = "未使用归因";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("actionType:[" + actionType + "(" + sinceName + ")]");
        builder.append("\n");
        builder.append("channel:[" + channel + "]");

        // Only type 2 lists the per-SDK values, and the kuaishou fields print under the labels
        // kshouAppId and kshouAppName rather than their field names.
        if (actionType == 2) {
            builder.append("\njrttAppId:[" + jrttAppId + "]" +
                    "\ngdtUserActionSetId:[" + gdtUserActionSetId + "]" +
                    "\ngdtAppSecretKey:[" + gdtAppSecretKey + "]" +
                    "\nkshouAppId:[" + kuaishouAppId + "]" +
                    "\nkshouAppName:[" + kuaishouAppName + "]" +
                    "\npddAppId:[" + pddAppId + "]" +
                    "\npddAppSecret:[" + pddAppSecret + "]");
        }

        return builder.toString();
    }

    /**
     * The values are copied out of the builder, so setter calls made on the builder afterwards do
     * not change a config that is already built.
     */
    private AttributionConfig(ActionConfigBuilder configBuilder) {
        this.actionType = configBuilder.actionType;
        this.channel = configBuilder.channel;
        this.jrttAppId = configBuilder.jrttAppId;
        this.gdtUserActionSetId = configBuilder.gdtUserActionSetId;
        this.gdtAppSecretKey = configBuilder.gdtAppSecretKey;
        this.kuaishouAppId = configBuilder.kuaishouAppId;
        this.kuaishouAppName = configBuilder.kuaishouAppName;
        this.pddAppId = configBuilder.pddAppId;
        this.pddAppSecret = configBuilder.pddAppSecret;
    }

    public static class ActionConfigBuilder {
        /**
         * Unlike the other builder fields this one is public, so it can be assigned directly as
         * well as through setActionType.
         */
        public int actionType;
        private String channel;
        private String jrttAppId;
        private String gdtUserActionSetId;
        private String gdtAppSecretKey;
        private String kuaishouAppId;
        private String kuaishouAppName;
        private String pddAppId;
        private String pddAppSecret;

        private ActionConfigBuilder() {
        }

        public static ActionConfigBuilder create() {
            return new ActionConfigBuilder();
        }

        public ActionConfigBuilder setPdd(String pddAppId, String pddAppSecret) {
            this.pddAppId = pddAppId;
            this.pddAppSecret = pddAppSecret;
            return this;
        }

        public ActionConfigBuilder setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public ActionConfigBuilder setJrttAppId(String jrttAppId) {
            this.jrttAppId = jrttAppId;
            return this;
        }

        public ActionConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public ActionConfigBuilder setKuaishou(String appId, String appName) {
            this.kuaishouAppId = appId;
            this.kuaishouAppName = appName;
            return this;
        }

        public ActionConfigBuilder setGdt(String userActionSetId, String appSecretKey) {
            this.gdtUserActionSetId = userActionSetId;
            this.gdtAppSecretKey = appSecretKey;
            return this;
        }

        public AttributionConfig build() {
            return new AttributionConfig(this);
        }
    }
}
