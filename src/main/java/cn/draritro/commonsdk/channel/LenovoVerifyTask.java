/*
 * Checks the SDK session id with the backend and completes the login. The progress dialog opens on
 * the UI thread, and the verification call runs in the background. The result comes back on the UI
 * thread, which closes the dialog and then either fails the login or stores the uid, notifies the
 * caller and starts the token report.
 */
package cn.draritro.commonsdk.channel;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.ProgressDialogUtil;

class LenovoVerifyTask extends AsyncTask<Void,Void,String> {
    final LenovoChannel owner;
    private Dialog loadingDialog;
    /**
     * Holds the SDK session id that the backend verifies.
     */
    private String token;

    public LenovoVerifyTask(LenovoChannel owner, String sessionId){
        super();
        this.owner = owner;
        this.token = sessionId;
    }

    //doInBackground方法内部执行后台任务,不可在此方法内修改UI
    @Override
    protected String doInBackground(Void... params) {
        return SdkApiClient.getInstance(owner.activity).verifyToken(token);
    }

    //onPostExecute方法用于在执行完后台任务后更新UI,显示结果
    @Override
    protected void onPostExecute(String result) {
        onVerifyResult(result);
    }

    //onPreExecute方法用于在执行后台任务前做一些UI操作
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        loadingDialog = ProgressDialogUtil.showProgressDialog(owner.activity, "账号验证",
                "正在请求服务器验证...", new LenovoVerifyCancelListener(this));
    }

    /**
     * A null or empty result means the backend rejected the session. The uid is stored before
     * LoginHelper and submitToken run, because order creation and the report tasks read it.
     */
    protected void onVerifyResult(String resultUid) {
        super.onPostExecute(resultUid);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        if (TextUtils.isEmpty(resultUid)) {
            this.owner.onLoginFailed();
        } else {
            LenovoChannel.uid = resultUid;
            LoginHelper.onLoginSuccess(owner.activity, resultUid, "", owner.callback);
            this.owner.submitToken(resultUid);
        }

    }

}
