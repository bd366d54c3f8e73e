/*
 * Worker-thread task that submits role data, tagged "y6", with the seconds since login. It then
 * passes a non-empty server id to ZhiDianManager.setCpArea.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.zhidian.gamesdk.manager.ZhiDianManager;

class ZhiDianExtendDataTask implements Runnable {
    private final ZhiDianSdkAdapter cZhiDianSdkAdapter;
    private final CommonSdkExtendData commonSdkExtendData;
    private final Activity activity;

    ZhiDianExtendDataTask(ZhiDianSdkAdapter cZhiDianSdkAdapter, CommonSdkExtendData commonSdkExtendData, Activity activity) {
        this.cZhiDianSdkAdapter = cZhiDianSdkAdapter;
        this.commonSdkExtendData = commonSdkExtendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        long endTime = System.currentTimeMillis();

        String uid = cZhiDianSdkAdapter.userId;
        CommonSdkExtendData extendData = commonSdkExtendData;
        // With no logged-in user or no data, nothing is submitted, but the enabled flag is still
        // set and the looper still runs.
        if (TextUtils.isEmpty(uid) || (extendData == null)) {
        } else {
            SdkApiClient apiClient = SdkApiClient.getInstance(activity);

            // lastLoginTime is the static login start time, so a call 61000 ms after login sends
            // "61".
            apiClient.submitExtendData(uid, extendData, ""
                    + (endTime - cZhiDianSdkAdapter.lastLoginTime) / 1000, "y6");
            // An empty server id is not passed to the SDK.
            if (!TextUtils.isEmpty(extendData.getServceId())) {
                ZhiDianManager.setCpArea(extendData.getServceId());
            }

        }
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }

}
