package com.aldenex.wifimaster.core.event;

/**
 * Posted once every permission on the permission guide is fixed.
 */
public class PermissionGrantedEvent {
}
