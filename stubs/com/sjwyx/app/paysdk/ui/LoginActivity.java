package com.sjwyx.app.paysdk.ui;

import android.app.Activity;

/**
 * Stand-in for the SYZJ pay SDK's login screen, whose manifest entry carries the SDK's ids
 * (cpid, gameid, channelid, gameedition); PaySdk answers login itself.
 */
public class LoginActivity extends Activity {
}
