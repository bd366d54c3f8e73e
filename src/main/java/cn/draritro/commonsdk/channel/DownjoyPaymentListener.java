/*
 * Maps outcomes of the Downjoy payment dialog that DownjoySdk.startPayment opens onto charge
 * results: success gives status 0, while onError and onPaymentError both give -2.
 */
package cn.draritro.commonsdk.channel;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class DownjoyPaymentListener extends CallbackListener {

    final DownjoySdk sdk;

    DownjoyPaymentListener(DownjoySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onError(Error error) {
        sdk.notifyChargeIncomplete();
    }

    public void onPaymentSuccess(String result) {
        sdk.notifyChargeSuccess();
    }

    public void onPaymentError(DownjoyError downjoyError, String message) {
        sdk.notifyChargeIncomplete();
    }
}
