package com.huawei.gamebox.buoy.sdk;

/** Stand-in for the Huawei float buoy's update check result. */
public class UpdateInfo {
}
