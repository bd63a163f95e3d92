/*
 * Keeps feed configuration in static fields: a list of feed items and three trigger
 * configurations, all read from one JSON document. parse is the only writer and must run before
 * the getters return anything other than null; each call replaces the stored values. Every nested
 * section arrives as text that is parsed again. Any failure is printed and turned into a null or
 * empty result rather than thrown.
 */
package app.sdk.config.feed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedRepository {

    /**
     * 节点配置
     */
    private static List<FeedItem> nodes;

    /**
     * main_item 配置
     */
    private static TriggerConfig mainConfig;

    /**
     * feeds_popup 配置
     */
    private static TriggerConfig popupConfig;

    /**
     * feeds_bottom 配置
     */
    private static TriggerConfig bottomConfig;

    /**
     * 解析触发器配置
     *
     * @param json json格式
     * @return TriggerConfig
     */
    private static TriggerConfig parseTriggerConfig(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TriggerConfig config = new TriggerConfig();
            // Missing ints default to 0, so a section without sw ends up disabled.
            config.enabled = object.optInt("sw") == 1;
            config.mobileAutoEnabled = object.optInt("mobile_auto") == 1;
            config.timeInterval = object.optInt("time_interval");
            config.triggerInterval = object.optInt("trigger_interval");
            config.count = object.optInt("count");

            // getJSONArray throws when nodes is missing or not an array, so the whole config
            // becomes null even though the switches above were read.
            JSONArray array = object.getJSONArray("nodes");
            config.nodeIds = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                config.nodeIds[i] = array.getInt(i);
            }
            return config;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析节点配置
     *
     * @param json json格式
     */
    private static void parseNodes(String json) {
        // The list is replaced before parsing begins, so invalid input leaves an empty list rather
        // than the previous nodes. Items added before a failure are kept.
        nodes = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Each element is read as text and parsed separately; an element that fails is
                // skipped, and the others are still added.
                FeedItem item = parseFeedItem(array.getString(i));
                if (item != null) {
                    nodes.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static FeedItem parseFeedItem(String json) {
        try {
            JSONObject object = new JSONObject(json);

            FeedItem item = new FeedItem();
            // Absent fields become 0 or empty strings, and position keeps its default of -1.
            item.id = object.optInt("id");
            item.title = object.optString("title");
            item.subtitle = object.optString("subtitle");
            item.url = object.optString("url");

            return item;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析
     *
     * @param json json格式
     */
    public static void parse(String json) {
        try {
            // If the outer document is not valid JSON, nothing below runs and all four stored
            // values stay as they were.
            JSONObject object = new JSONObject(json);

            // A missing key yields an empty string, which fails to parse further down: nodes then
            // becomes an empty list, and each trigger config becomes null.
            String nodesData = object.optString("nodes");
            parseNodes(nodesData);

            String mainConfigData = object.optString("main_item");
            mainConfig = parseTriggerConfig(mainConfigData);

            String popupData = object.optString("feeds_popup");
            popupConfig = parseTriggerConfig(popupData);

            String bottomData = object.optString("feeds_bottom");
            bottomConfig = parseTriggerConfig(bottomData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 main_item 配置
     *
     * @return TriggerConfig
     */
    @Nullable
    public static TriggerConfig getMainConfig() {
        return mainConfig;
    }

    /**
     * 获取 feeds_popup 配置
     *
     * @return TriggerConfig
     */
    @Nullable
    public static TriggerConfig getPopupConfig() {
        return popupConfig;
    }

    /**
     * 获取 feeds_bottom 配置
     *
     * @return TriggerConfig
     */
    @Nullable
    public static TriggerConfig getBottomConfig() {
        return bottomConfig;
    }

    /**
     * 获取节点配置
     *
     * @return List<FeedItem>
     */
    @Nullable
    public static List<FeedItem> getNodes() {
        // Returns the stored list itself rather than a copy, so changes made by one caller are
        // seen by later callers.
        return nodes;
    }

}
