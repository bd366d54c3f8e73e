/*
 * Turns the SDK's init result into the common callback: code 0 becomes a success message with 0,
 * and any other code a failure message with -1. msg is not passed on.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.jodo.paysdk.interfaces.InitCallbackListener;

class JodoInitListener implements InitCallbackListener {
  final JodoAdapter adapter;

  final CommonSdkCallBack callBack;

  JodoInitListener(JodoAdapter adapter, CommonSdkCallBack callBack) {
    this.adapter = adapter;
    this.callBack = callBack;
  }

  public void onSdkInitFinished(int code, String msg) {
    if (code == 0) {
      callBack.onFinish("初始化成功", 0);
    } else {
      callBack.onFinish("初始化失败", -1);
    }
  }
}
