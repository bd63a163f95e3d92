package com.to.withdraw.activity;

import ad.common.data.splash.SplashActivity;

/**
 * Adds nothing to SplashActivity; subclasses supply the behaviour.
 */
public abstract class ToSplashAdActivity extends SplashActivity {

}
