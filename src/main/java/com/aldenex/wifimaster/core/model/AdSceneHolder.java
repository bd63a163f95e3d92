/*
 * Wraps one AdScene in a public, reassignable field; the constructor stores null as given.
 */
package com.aldenex.wifimaster.core.model;

import com.aldenex.wifimaster.constant.AdScene;

/**
 * 广告场景持有类
 **/
public class AdSceneHolder {

    public AdScene scene;

    public AdSceneHolder(AdScene scene) {
        super();
        this.scene = scene;
    }
}
