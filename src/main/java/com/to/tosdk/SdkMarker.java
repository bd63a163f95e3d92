package com.to.tosdk;

/**
 * Marker interface.
 */
public interface SdkMarker {
}
