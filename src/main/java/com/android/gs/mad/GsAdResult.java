/*
 * Result codes that the ad controller passes to an AdResultCallback.
 */
package com.android.gs.mad;

public enum GsAdResult {
    NO_CONFIG,
    DISABLED,
    LOADED,
    SHOWN,
    NO_AD,
    CLOSED
}
