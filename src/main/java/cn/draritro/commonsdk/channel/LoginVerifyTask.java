/*
 * Verifies a login session id with the SDK server off the main thread while a cancellable progress
 * dialog is shown, then reports the outcome through the owning UcSdkAdapter. onPreExecute opens
 * the dialog, and doInBackground runs requestVerify. onPostExecute passes the reply to
 * handleVerifyResult, which closes the dialog and either reports failure or records the user and
 * signals login success.
 */
package cn.draritro.commonsdk.channel;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.ProgressDialogUtil;
import cn.draritro.commonsdk.util.ToastUtil;

class LoginVerifyTask extends AsyncTask {
	final UcSdkAdapter owner;
	private String sid;

	public LoginVerifyTask(UcSdkAdapter owner, String sid) {
		this.owner = owner;
		this.sid = sid;
	}

	/**
	 * Any exception from the request is swallowed and becomes a null result, which
	 * handleVerifyResult treats as a failed verification.
	 */
	protected String requestVerify(Void... params) {
		String result = null;
		try {
			result = SdkApiClient.getInstance(this.owner.activity).verifyLogin(
					this.sid, this.owner.activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void handleVerifyResult(String result) {
		super.onPostExecute(result);
		if ((this.owner.dialog != null) && (this.owner.dialog.isShowing()))
			this.owner.dialog.cancel();
		if (result == null) {
			this.owner.notifyLoginResult(-1);
			ToastUtil.showToast(this.owner.activity, "验证失败，请重新登陆");
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			JSONObject state = json
					.getJSONObject("state");
			// Only a state.code of 1 counts as success; any other code is reported as -1, and the
			// server's state.msg is shown.
			if (state.getInt("code") != 1) {
				this.owner.notifyLoginResult(-1);
				ToastUtil.showToast(this.owner.activity,
						json.getJSONObject("state").getString(
								"msg"));
			} else {
				// The ucid goes into a static field, so every UcSdkAdapter instance sees it before
				// reportUserInfo sends it.
				UcSdkAdapter.uid = json
						.getJSONObject("data").getString("ucid");
				String nickName = json.getJSONObject("data")
						.getString("nickName");
				LoginHelper.onLoginSuccess(this.owner.activity,
						UcSdkAdapter.uid, nickName,
						this.owner.callBack);
				this.owner.reportUserInfo(UcSdkAdapter.uid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.owner.notifyLoginResult(-1);
			ToastUtil.showToast(this.owner.activity, "验证失败，请重新登陆");
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return requestVerify();
	}

	@Override
	protected void onPostExecute(Object result) {
		handleVerifyResult((String)result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.owner.dialog = ProgressDialogUtil.showProgressDialog(
				this.owner.activity, "账号验证", "正在请求服务器验证...",
				new VerifyCancelListener(this));
	}
}
