/*
 * Writes the uid into the activity's default shared preferences under the key 3k_uid; commit()
 * blocks until the write is done, so it belongs on a worker thread.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.preference.PreferenceManager;

final class UidSaveRunnable implements Runnable
{
	final Activity activity;
	final String uid;
	
	UidSaveRunnable(Activity activity, String uid)
	{
		this.activity = activity;
		this.uid = uid;
	}

	@Override
	public void run()
	{
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("3k_uid", uid).commit();
	}

}
