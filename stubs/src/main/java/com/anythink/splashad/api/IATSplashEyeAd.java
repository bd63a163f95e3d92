// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: the "splash eye" (a small follow-up view after a splash); the stand-in never makes one.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
