/*
 * Runs on its own thread to report role data after login. It submits the extend data, tagged
 * "youle", to the API client along with the seconds since the last login. It then starts another
 * login report and hands the server id, role name and level to the channel SDK.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.SerInfo;

class XDwanExtendDataTask implements Runnable {
    private final XDwanSdkAdapter cXDwanSdkAdapter;
    private final Activity activity;
    private final CommonSdkExtendData commonSdkExtendData;

    XDwanExtendDataTask(XDwanSdkAdapter cXDwanSdkAdapter, Activity activity,
                        CommonSdkExtendData commonSdkExtendData) {
        this.cXDwanSdkAdapter = cXDwanSdkAdapter;
        this.activity = activity;
        this.commonSdkExtendData = commonSdkExtendData;
    }

    @Override
    public void run() {
        // Looper.prepare gives this worker thread a looper. Looper.loop at the end keeps the
        // thread processing its queue after the work is done.
        Looper.prepare();
        long endTime = System.currentTimeMillis();
        SdkApiClient apiClient = SdkApiClient.getInstance(activity);
        apiClient.submitExtendData(cXDwanSdkAdapter.userId,
                commonSdkExtendData, "" + (endTime - XDwanSdkAdapter.lastLoginTime) / 1000,
                "youle");
        cXDwanSdkAdapter.reportUserLogin(cXDwanSdkAdapter.userId);
        SerInfo serInfo = new SerInfo();
        // If the server id or role level is not numeric, Integer.valueOf throws and the run ends
        // before passSerInfo.
        serInfo.setServerId(Integer.valueOf(commonSdkExtendData.getServceId()));
        serInfo.setGameRole(commonSdkExtendData.getRoleName());
        serInfo.setRoleLevel(Integer.valueOf(commonSdkExtendData.getRoleLevel()));
        XDwanGameSdk.getInstance(activity).passSerInfo(serInfo,
                new XDwanChooseSerCallback(this));
        AppDeviceInfo.enabled = true;
        Looper.loop();

    }

}
