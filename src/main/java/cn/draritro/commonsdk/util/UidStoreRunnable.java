/*
 * Writes the uid into the activity's default shared preferences under the key 3k_uid; LoginHelper
 * runs it on a new thread because commit() blocks until written.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.preference.PreferenceManager;

final class UidStoreRunnable implements Runnable
{
	final Activity activity;
	final String uid;
	
	UidStoreRunnable(Activity activity, String uid)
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
