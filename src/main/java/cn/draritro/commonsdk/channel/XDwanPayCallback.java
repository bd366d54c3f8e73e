/*
 * Maps the channel SDK's payment result codes onto the adapter. Code 12 is sent back to the SDK
 * for a success check. Codes 11, 14 and 13 go straight to the common callback, as failure,
 * unfinished and success.
 */
package cn.draritro.commonsdk.channel;

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.OrderInfo;
import com.xdwan.gamesdk.init.PayCallBackListener;

/**
 * 支付返回类
 */
class XDwanPayCallback implements PayCallBackListener {
    final XDwanSdkAdapter cXDwanSdkAdapter;

    XDwanPayCallback(XDwanSdkAdapter cXDwanSdkAdapter) {
        this.cXDwanSdkAdapter = cXDwanSdkAdapter;
    }

    @Override
    public void callback(int code, OrderInfo orderInfo) {

        switch (code) {
            case 12:// 支付完成 充值成功
                String orderId = orderInfo.getOrderId();
                orderInfo.getOrderAmount();
                String orderDesc = orderInfo.getPayWayName();
                // No success is reported here. The check's outcome arrives through
                // XDwanCheckPayCallback, which is given this callback object.
                XDwanGameSdk.getInstance(cXDwanSdkAdapter.activity).checkPaySuccess(
                        cXDwanSdkAdapter.activity, orderId, new XDwanCheckPayCallback(this));
                break;
            case 11:// 支付完成 充值失败
                cXDwanSdkAdapter.callBack.onFinish("初始化为完成 充值失败", -1);
                break;
            case 14:// 支付未完成

                // Reports status -2 through the adapter's stored callback.
                cXDwanSdkAdapter.onPayUnfinished();
                break;
            case 13:
                String orderId1 = orderInfo.getOrderId();
                orderInfo.getOrderAmount();
                String orderDesc1 = orderInfo.getPayWayName();

                cXDwanSdkAdapter.onPaySuccess();
                break;
            // Any unlisted code produces no callback to the game.
            default:

                break;
        }

    }

}
