/*
 * An abstract SplashActivity subclass that adds no members of its own.
 */
package com.to.withdraw.activity;

import ad.common.data.activity.SplashActivity;

public abstract class ToSplashAdActivity extends SplashActivity {

}
