/*
 * Worker-thread job for FanyueSdk.submitExtendData. When a user is logged in and role data is
 * present, it sends the data with the seconds since login to the API client, tagged "fanyue", and
 * then reports a role login to the Fanyue library. AppDeviceInfo.enabled is set in every case.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.fanyue.fygamesdk.FanyueManager;

class FanyueRoleLoginTask implements Runnable {

    final FanyueSdk sdk;

    final CommonSdkExtendData extendData;

    final Activity activity;

    FanyueRoleLoginTask(FanyueSdk sdk, CommonSdkExtendData extendData, Activity activity) {
        this.sdk = sdk;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        // FanyueSdk.loginStartTime is static and set by login; a span of 125,900 ms gives "125".
        long span = System.currentTimeMillis() - FanyueSdk.loginStartTime;

        // 仅在已登录且有角色信息时上报
        if (!TextUtils.isEmpty(sdk.userId) && extendData != null) {
            SdkApiClient.getInstance(activity).submitExtendData(sdk.userId, extendData, (span / 1000) + "", "fanyue");
            // parseInt throws on a server id or role level that is not numeric; Fanyue then
            // gets no role login.
            try {
                FanyueManager.getInstance(activity).gameRoleLogin(Integer.parseInt(extendData.getServceId()),
                        extendData.getServceName(),
                        extendData.getRoleId(), extendData.getRoleName(),
                        Integer.parseInt(extendData.getRoleLevel()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        AppDeviceInfo.enabled = true;
        // Quitting before loop lets loop drain any messages already queued and return, so the
        // thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
