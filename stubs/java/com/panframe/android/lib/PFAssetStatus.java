// Stand-in for the Panframe 360-degree video SDK's PFAssetStatus: the states a video asset reports.
package com.panframe.android.lib;

public enum PFAssetStatus {
    LOADED,
    DOWNLOADING,
    DOWNLOADED,
    DOWNLOADCANCELLED,
    PLAYING,
    PAUSED,
    STOPPED,
    COMPLETE,
    ERROR
}
