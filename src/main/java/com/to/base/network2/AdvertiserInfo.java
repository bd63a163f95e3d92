/*
 * Carries twelve public string fields describing one ad placement and its advertised app, and
 * turns them into a string-keyed map for code that takes generic key-value data.
 */
package com.to.base.network2;

import java.util.HashMap;
import java.util.Map;

public class AdvertiserInfo {
    public String adPlaceId;
    public String adScene;
    public String adSceneId;
    public String adSource;
    public String adType;
    public String appName;
    public String description;
    public String packageName;
    public String source;
    public String title;
    public String picUrl;
    public String pageUrl;

    /**
     * Builds a new HashMap on each call with one entry per field, keyed by the field's own name;
     * unset fields are stored as null values rather than left out.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("adScene", adScene);
        map.put("adSceneId", adSceneId);
        map.put("adSource", adSource);
        map.put("adType", adType);
        map.put("appName", appName);
        map.put("description", description);
        map.put("packageName", packageName);
        map.put("source", source);
        map.put("title", title);
        map.put("picUrl", picUrl);
        map.put("pageUrl", pageUrl);
        return map;
    }
}
