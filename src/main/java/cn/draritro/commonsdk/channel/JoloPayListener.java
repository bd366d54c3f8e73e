/*
 * Decides the Jolo charge result. Success needs RESULT_OK, non-null data and a non-empty
 * pay_resp_order extra; every other case reports failure through onPayFailed. The order and
 * signature extras are logged under the test tag.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.jolo.jolopay.JoloPay;

class JoloPayListener implements JoloPay.onPayResult {

    JoloPayListener(JoloChannel owner) {
        this.owner = owner;
    }

    final JoloChannel owner;

    @Override
    public void onPay(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String resultOrder = data.getStringExtra("pay_resp_order");
            String resultSign = data.getStringExtra("pay_resp_sign");
            Logger.logWithTag("test", "resultOrder = " + resultOrder);
            Logger.logWithTag("test", "resultSign = " + resultSign);
            if (!TextUtils.isEmpty(resultOrder)) {
                owner.onPaySuccess();
            } else {
                owner.onPayFailed();
            }
        } else {
            owner.onPayFailed();
        }


    }

}
