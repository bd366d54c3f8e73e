package cn.draritro.commonsdk.channel;

import com.jodo.paysdk.interfaces.PayCallbackListener;

/**
 * Code 0 is a finished charge; any other code is an unfinished one.
 */
class JodoPayListener implements PayCallbackListener {
  final JodoAdapter adapter;

  JodoPayListener(JodoAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onPayFinished(int code, String msg) {
    // msg is ignored, and only the code decides the result.
    if (code == 0) {
      adapter.notifyChargeSuccess();
    } else {
      adapter.notifyChargeFailed();
    }
  }
}
