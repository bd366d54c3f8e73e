/*
 * Maps the Mi payment result code to a handler message, so MiSdkAdapter reports the outcome on the
 * handler's thread.
 */
package cn.draritro.commonsdk.channel;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class MiPayListener implements OnPayProcessListener {
	final MiSdkAdapter adapter;

	MiPayListener(MiSdkAdapter adapter) {
        this.adapter = adapter;
	}

	public void finishPayProcess(int errCode) {
		switch (errCode) {
		case 0:
			adapter.handler.sendEmptyMessage(60000);
			break;
		// Codes other than the four listed post nothing, so the callBack gets no pay result for
		// them.
		default:
			break;
		// Codes -18004 and -18003 become an incomplete payment, while -18006 is reported as
		// success just like 0.
		case -18004:
			adapter.handler.sendEmptyMessage(70000);
			break;
		case -18003:
			adapter.handler.sendEmptyMessage(80000);
			break;
		case -18006:
			adapter.handler.sendEmptyMessage(90000);
			break;
		}
	}
}
