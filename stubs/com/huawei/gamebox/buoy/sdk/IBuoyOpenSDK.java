package com.huawei.gamebox.buoy.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Huawei float buoy plug-in: init reports success to the game callback, the
 * small window records whether it shows. {@link #playerSwitchesAccount()} is the player
 * switching account in the buoy, which the buoy broadcasts.
 */
public class IBuoyOpenSDK {
	public boolean smallWindowShown;
	public boolean destroyed;
	private Context context;

	public void init(Context context, InitParams params) {
		this.context = context;
		params.callBack.onInitSuccessed();
	}

	public void showSamllWindow(Activity activity) {
		smallWindowShown = true;
	}

	public void hideSmallWindow(Activity activity) {
		smallWindowShown = false;
	}

	public void hideBigWindow(Activity activity) {
	}

	public void destroy(Context context) {
		smallWindowShown = false;
		destroyed = true;
	}

	/** The player switches account in the buoy. */
	public void playerSwitchesAccount() {
		Bundle data = new Bundle();
		data.putInt("gamebox_changeUserLogin", 1);
		context.sendBroadcast(new Intent("com.huawei.gamebox.changeUserLogin").putExtra("gamebox_extra_data", data));
	}
}
