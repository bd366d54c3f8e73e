/*
 * Handles the SDK's adult-status reply through the channel's stored callBack: null or empty text
 * reports code -1, and any other text reports code 0.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Qihoo360AdultCallback implements IDispatcherCallback {
	final QihooSdk channel;
	final Activity activity;
	Qihoo360AdultCallback(QihooSdk qihooSdk, Activity activity) {
		this.channel=qihooSdk;
		this.activity=activity;
	}

	@Override
	public void onFinished(String result) {
		Logger.log("getAdult"+result);
		if (TextUtils.isEmpty(result)){
			channel.callBack.onFinish(result, -1);
		}else{
			try {
				JSONObject object = new JSONObject(result);
				int errorcode = object.getInt("error_code");
				// Only error_code 0 opens the account center, after walking content.ret[0]; a
				// missing key or an empty ret array throws JSONException, which is caught, so code
				// 0 is still reported below.
				if(errorcode==0){
					JSONObject content = object.getJSONObject("content");
					JSONArray array = content.getJSONArray("ret");
					JSONObject data = array.getJSONObject(0);
					data.getInt("status");
					channel.openAccountCenter(activity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			channel.callBack.onFinish(result, 0);
		}
	}

}
