/*
 * Turns the iapppay login result into channel state. Code 0 stores the uid and token and passes
 * them to LoginHelper, and every other code reports a failed login.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LoginHelper;

import com.iapppay.mpay.ifmgr.IAccountExCallback;

class QixiazhiLoginCallback implements IAccountExCallback {

    final QixiazhiChannel owner;

    QixiazhiLoginCallback(QixiazhiChannel qixiazhiChannel) {
        this.owner = qixiazhiChannel;
    }

    public void onCallBack(int resultCode, String resultMsg, long uid) {
        if (resultCode == 0) {
            // The numeric uid becomes text, e.g. 10086 becomes "10086".
            QixiazhiChannel.userId = "" + uid;
            this.owner.token = resultMsg;
            LoginHelper.onLoginSuccess(owner.activity, QixiazhiChannel.userId, resultMsg, this.owner.callback);
        } else if (resultCode != 2) {
            this.owner.onLoginFailed();
        } else {
            this.owner.onLoginFailed();
        }
    }
}
