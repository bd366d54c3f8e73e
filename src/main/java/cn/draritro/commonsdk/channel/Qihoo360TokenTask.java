/*
 * Exchanges a login token for user details off the main thread: doInBackground requests the token
 * info, stores it in the static QihooSdk.tokenInfo, then requests user info with its access token.
 * onPostExecute runs on the UI thread, dismisses the channel's progress dialog and decides the
 * login result from the parsed user and token state.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;
import android.os.AsyncTask;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.QihooUserInfo;
import cn.draritro.commonsdk.entry.TokenInfo;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.ToastUtil;

class Qihoo360TokenTask extends AsyncTask<Void, Void, QihooUserInfo> {

	final QihooSdk channel;
	private String token;
	private Context context;
	public Qihoo360TokenTask(QihooSdk qihooSdk, Context context,String token) {
		this.channel = qihooSdk;
		this.context=context;
		this.token = token;
	}

	protected QihooUserInfo fetchUserInfo(Void... voids) {
		String json = SdkApiClient.getInstance(context).requestToken(token);
		QihooSdk.tokenInfo = TokenInfo.parseJson(json);
		String userJson = SdkApiClient.getInstance(context).requestUserInfo(QihooSdk.tokenInfo.getAccessToken());
		return QihooUserInfo.parseJson(userJson);
	}

	protected void onUserInfoLoaded(QihooUserInfo userInfo) {
		super.onPostExecute(userInfo);
		if (channel.progressDialog != null && channel.progressDialog.isShowing()) {
			channel.progressDialog.dismiss();
		}
		QihooSdk.userInfo = userInfo;
		// A null user fails with -1 first; otherwise tokenInfo.isState decides between success,
		// which then starts the session, and a toast of the token's message followed by failure
		// -1.
		if (QihooSdk.userInfo == null) {
			channel.notifyLoginFailure(-1);
			return;
		}else if(QihooSdk.tokenInfo.isState()){
			LoginHelper.onLoginSuccess(channel.activity, QihooSdk.userInfo.getId(), QihooSdk.userInfo.getName(), QihooSdk.loginCallBack);
			channel.startSession();
		}else{
			ToastUtil.showToast(context, QihooSdk.tokenInfo.getMessage());
			channel.notifyLoginFailure(-1);
		}
	}

	@Override
	protected QihooUserInfo doInBackground(Void... voids) {
		return fetchUserInfo(voids);
	}

	@Override
	protected void onPostExecute(QihooUserInfo qihooUserInfo) {
		onUserInfoLoaded(qihooUserInfo);
	}
}
