/*
 * Reports a Downjoy logout result straight to the callback passed to DownjoySdk.logout, not to the
 * SDK's shared callBack. Success gives 0, while a logout error or a general error gives -1 after
 * the error details are logged.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.Logger;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class LogoutListener extends CallbackListener {

    final DownjoySdk sdk;
    final CommonSdkCallBack callBack;

    LogoutListener(DownjoySdk sdk, CommonSdkCallBack callBack) {
        this.sdk = sdk;
        this.callBack = callBack;
    }

    public void onLogoutSuccess() {
        Logger.log("logout ok");
        callBack.onFinish("注销成功", 0);
    }

    public void onLogoutError(DownjoyError downjoyError) {
        Logger.log("onLogoutError:"+downjoyError.getMErrorCode()+"|"+downjoyError.getMErrorMessage());
        callBack.onFinish("注销失败", -1);
    }

    @Override
    public void onError(Error error) {
        Logger.log("logout "+error.getMessage());
        callBack.onFinish("注销失败", -1);
    }
}
