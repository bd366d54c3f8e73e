package com.duoku.platform.ui;

import android.app.Activity;

/** Stand-in for the Duoku SDK's login screen; DkPlatform answers its intents directly. */
public class DKContainerActivity extends Activity {
}
