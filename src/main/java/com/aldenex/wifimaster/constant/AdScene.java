package com.aldenex.wifimaster.constant;

/**
 * The app's ad scenes. The id is the placement name the ad configuration is keyed by; the
 * description is the placement key, and it also carries a scene through a Bundle
 * ({@link #createAdScene(String)} rebuilds it).
 */
public enum AdScene {
    NATIVE_INTERNAL("native_internal", "原生_内部"),
    NATIVE_OUTSIDE("native_outside", "原生_外部"),
    NATIVE_RESULT_BACK("native_result_back", "原生_结果页返回"),
    NATIVE_INTERNAL_FEEDS("native_internal_feeds", "原生_内部信息流"),
    NATIVE_EXTERNAL_FEEDS("native_external_feeds", "原生_外部信息流"),
    NATIVE_EXIT_APP("native_exit_app", "原生_退出应用"),
    NATIVE_NON_STANDARD("native_non_standard", "原生_非标"),
    INTERACTION_PICTURE_INTERNAL("interaction_picture_internal", "插屏图片_内部"),
    INTERACTION_VIDEO_INTERNAL("interaction_video_internal", "插屏视频_内部"),
    INTERACTION_VIDEO_OUTSIDE("interaction_video_outside", "插屏视频_外部"),
    REWARD_VIDEO_INTERNAL("reward_video_internal", "激励视频_内部");

    private final String adSceneId;
    private final String adSceneDesc;

    AdScene(String adSceneId, String adSceneDesc) {
        this.adSceneId = adSceneId;
        this.adSceneDesc = adSceneDesc;
    }

    public String getAdSceneId() {
        return adSceneId;
    }

    public String getAdSceneDesc() {
        return adSceneDesc;
    }

    /** The scene with the given description, or null when none has it. */
    public static AdScene createAdScene(String adSceneDesc) {
        for (AdScene scene : values()) {
            if (scene.adSceneDesc.equals(adSceneDesc)) {
                return scene;
            }
        }
        return null;
    }
}
