/*
 * Worker-thread task that posts the user id and extra value, with the merchant config, to a fixed
 * URL tagged "y6". It hands the reply to the adapter's handler as a message with what 0.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class ZhiDianPostUserDataTask implements Runnable {
    private final ZhiDianSdkAdapter cZhiDianSdkAdapter;
    private final String userId;
    private final String extra;
    ZhiDianPostUserDataTask(ZhiDianSdkAdapter cZhiDianSdkAdapter, String userId, String extra) {
        this.cZhiDianSdkAdapter = cZhiDianSdkAdapter;
        this.userId = userId;
        this.extra = extra;
    }

    @Override
    public void run() {
        String[] confs = AppDeviceInfo.getMerchantConfig(cZhiDianSdkAdapter.activity);
        // Without merchant config no request is made and no message is sent, so the login handler
        // does not run.
        if (confs != null) {
            SdkApiClient apiClient = SdkApiClient.getInstance(cZhiDianSdkAdapter.activity);
            String url = "https://netgame.example/platform_api/index.php";
            String result = apiClient.postUserData(confs, userId, extra, url, "y6");
            cZhiDianSdkAdapter.handler.obtainMessage(0, result).sendToTarget();
        }
    }

}
