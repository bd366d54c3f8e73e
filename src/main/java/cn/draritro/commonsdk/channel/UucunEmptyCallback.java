/*
 * Passport callback that ignores the result; destroy uses it when logging the user out.
 */
package cn.draritro.commonsdk.channel;

import com.uucun.android.passport.openApi.SdkCallback;

class UucunEmptyCallback extends SdkCallback {
	final UucunChannel owner;

	UucunEmptyCallback(UucunChannel uucunChannel) {
		this.owner = uucunChannel;
	}

	public void onResult(boolean success) {
	}
}
