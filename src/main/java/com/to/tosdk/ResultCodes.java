/*
 * Declares nothing itself; its members come only from SdkMarker.
 */
package com.to.tosdk;

public interface ResultCodes extends SdkMarker {
}
