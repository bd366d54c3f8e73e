/*
 * Handles the UC SDK's init result for init. On code 0 it creates the float button, maps the init
 * location code to the shared floatX and floatY, shows the button there and reports "初始化成功" with
 * 0. Any other code reports "初始化失败" with -1. The position is kept in UcSdkAdapter's static fields
 * so that showFlowView can reuse it later.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

class UcInitListener implements UCCallbackListener {
	final UcSdkAdapter outer;
    final Activity activity ;
    final CommonSdkInitInfo info ;
    final CommonSdkCallBack callBack;
	UcInitListener(UcSdkAdapter outer, Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		this.outer = outer;
		this.activity = activity;
		this.info = info;
		this.callBack = callBack;
	}
	@Override
    public void callback(int code, Object msg) {
        handleResult(code, (String) msg);
    }

    public void handleResult(int code, String s) {
    	switch (code) {
        case 0:
        	outer.createFloatButton(activity);
        	try {
        		// Each case sets only the coordinates it names, so case 1 keeps whatever floatX
        		// already held (0 unless an earlier init changed it); codes outside 1 to 7 leave
        		// both values unchanged.
        		switch (info.getLocation()) {
        		// 悬浮按钮的 X和Y
        		case 1:
        			UcSdkAdapter.floatY = 50;
        			break;
        		case 2:
        			UcSdkAdapter.floatY = 100;
        			break;
        		case 3:
        			UcSdkAdapter.floatX = 100;
        			break;
        		case 4:
        			UcSdkAdapter.floatX = 100;
        			UcSdkAdapter.floatY = 50;
        			break;
        		case 5:
        			UcSdkAdapter.floatX = 100;
        			UcSdkAdapter.floatY = 100;
        			break;
        		case 6:
        			UcSdkAdapter.floatX = 50;
        			UcSdkAdapter.floatY = 0;
        			break;
        		case 7:
        			UcSdkAdapter.floatX = 50;
        			UcSdkAdapter.floatY = 100;
        			break;
        		}
        		Logger.log("x=" + UcSdkAdapter.floatX + " y=" + UcSdkAdapter.floatY);
        		UCGameSDK.defaultSDK().showFloatButton(activity, UcSdkAdapter.floatX, UcSdkAdapter.floatY, true);
        	} catch (UCCallbackListenerNullException e) {
        		// A null-listener exception is only printed, and success is still reported right
        		// after.
        		e.printStackTrace();
        	}
        	callBack.onFinish("初始化成功", 0);
        	break;
        default:
        	callBack.onFinish("初始化失败", -1);
        }
    }
}
