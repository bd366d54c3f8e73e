/*
 * Turns the SDK's pay result into one of the channel's two payment outcomes.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

class LenovoPayListener implements LenovoGameApi.IPayResult {
    final LenovoChannel owner;
    final Activity activity;

    LenovoPayListener(LenovoChannel owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public void onPayResult(int resultCode, String signType, String msg) {
        // A payment counts as done only with code 1001 and a non-empty sign that isLegalSign
        // accepts against the app key. Any other code, or 1001 with a missing or rejected sign, is
        // reported as unfinished.
        if (1001 == resultCode) {
            if (!TextUtils.isEmpty(signType)
                    && LenovoGameApi.GamePayRequest.isLegalSign(signType, AppDeviceInfo.getAppKey(activity))) {
                this.owner.onPaySuccess();
            } else {
                this.owner.onPayUnfinished();
            }
        } else {
            this.owner.onPayUnfinished();
        }

    }
}
