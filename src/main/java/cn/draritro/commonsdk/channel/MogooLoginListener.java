/*
 * Handles the Mogoo login dialog result for MogooSdkAdapter. On completion it reads the uid from
 * the result bundle into the static MogooSdkAdapter.uid, reports login success to the adapter's
 * callBack, starts the uid upload and sends the CP sid to Mogoo. Cancel and both kinds of error go
 * through notifyLoginResult. The id and key pair is the one login already read, reused to reach
 * the same Mogoo instance.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginHelper;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.mg.Mogoo;

class MogooLoginListener implements DialogListener {
    final MogooSdkAdapter adapter;
    final Activity activity;
    final String[] idAndKey;
    MogooLoginListener(MogooSdkAdapter adapter, Activity activity, String[] idAndKey) {
        this.adapter = adapter;
        this.activity=activity;
        this.idAndKey=idAndKey;
    }

    public void onCannel() {
        adapter.notifyLoginResult(2);
    }

    public void onComplete(Bundle bundle) {
        // The uid is stored first, so createOrder and the report tasks, which read the static
        // field, see this login's value.
        MogooSdkAdapter.uid = bundle.getString("mg_prefix_mid");
        LoginHelper.onLoginSuccess(adapter.activity, MogooSdkAdapter.uid, "",adapter.callBack);
        adapter.uploadUid(MogooSdkAdapter.uid);
        // Sends sid "1", the same server id that startPayment puts into PaymentTO.
        MGBaseAbstract.getInstance(Mogoo.class, activity, idAndKey[0],
 				idAndKey[1]).mgSendCpSid(activity, MogooSdkAdapter.uid, "1");
    }

    public void onError(DialogError dialogError) {
        // onError and onMogooError pass -1 and onCannel passes 2, but notifyLoginResult sends
        // status 2 for each of them.
        adapter.notifyLoginResult(-1);
    }

    public void onMogooError(MogooError mogooError) {
        adapter.notifyLoginResult(-1);
    }
}
