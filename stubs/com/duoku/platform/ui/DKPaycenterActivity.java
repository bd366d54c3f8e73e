package com.duoku.platform.ui;

import android.app.Activity;

/** Stand-in for the Duoku SDK's pay centre; DkPlatform answers its intents directly. */
public class DKPaycenterActivity extends Activity {
}
