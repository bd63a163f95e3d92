/*
 * Empty class with nothing declared; only Object's members apply.
 */
package com.aldenex.wifimaster.core.model;

public class NoopMarker {
}
