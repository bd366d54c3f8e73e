/*
 * Sends role data from a background thread. The backend gets the extend data with the seconds
 * since login, and the SDK gets onRoleLoaded with server, role name and level. Both are skipped
 * when the adapter has no uid or extendData is null.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.jodo.paysdk.JodoPlaySDKManager;

class JodoRoleUploadTask implements Runnable {
  final JodoAdapter adapter;

  final CommonSdkExtendData extendData;

  final Activity activity;

  JodoRoleUploadTask(JodoAdapter adapter, CommonSdkExtendData extendData, Activity activity) {
    this.adapter = adapter;
    this.extendData = extendData;
    this.activity = activity;
  }

  public void run() {
    // Gives this thread a Looper so handlers created during the calls can receive messages. The
    // Looper.loop at the end then processes them.
    Looper.prepare();
    // Example: 125,400 ms since login sends "125" after integer division.
    long elapsed = System.currentTimeMillis() - JodoAdapter.loginTimeMillis;
    if (!TextUtils.isEmpty(adapter.uid) && extendData != null) {
      SdkApiClient.getInstance(activity).submitExtendData(adapter.uid, extendData, "" + (elapsed / 1000), "jodo");
      try {
        // A non-numeric role level makes parseInt throw, which is only printed. The backend upload
        // has already gone out, but onRoleLoaded is skipped.
        JodoPlaySDKManager.onRoleLoaded(activity, extendData.getServceId(), extendData.getServceName(), extendData.getRoleName(), Integer.parseInt(extendData.getRoleLevel()), new JodoRoleUploadListener(this));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    AppDeviceInfo.enabled = true;
    Looper.loop();
  }
}
