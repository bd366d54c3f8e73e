package com.qihoopay.insdk.activity;

import android.app.Activity;

/** Stand-in for the 360 SDK's screen container; Matrix answers its intents directly. */
public class ContainerActivity extends Activity {
}
