/*
 * Receives the Mogoo payment result for startPayment. Both error callbacks show an alert with the
 * error message on the paying Activity, and onComplete has an empty body; none of the methods call
 * the adapter's callBack.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Bundle;

import com.mogoo.error.MogooError;
import com.mogoo.listener.PaymentListener;
import com.mogoo.utils.Util;

class MogooPayListener implements PaymentListener {
    final MogooSdkAdapter adapter;
    final Activity activity;
    public MogooPayListener(MogooSdkAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity=activity;
    }

    @Override
    public void onComplete(Bundle bundle) {

    }

    @Override
    public void onError(Error e) {
    	// Uses the Activity captured at construction, which is the one passed to startPayment.
    	Util.alert(activity, "error:"+e.getMessage());
    }

    @Override
    public void onMogooError(MogooError e) {
    	Util.alert(activity, "onMoGooError:"+e.getMessage());
    }

}
