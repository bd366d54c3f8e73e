/*
 * Handles the Unipay login result for UnipayChannel: status 0 caches the current user, sends a
 * login report and signals success, and any other status reports failure.
 */
package cn.draritro.commonsdk.channel;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

import cn.draritro.commonsdk.util.LoginHelper;

class UnipayLoginListener implements AccountAPI.OnLoginResultListener {
	final UnipayChannel owner;

	UnipayLoginListener(UnipayChannel unipayChannel) {
		this.owner = unipayChannel;
	}

	public void onLoginResult(int statusCode) {
		if (statusCode == 0) {
		    owner.userInfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
			// With status 0 but no current user, the callback gets neither success nor failure.
			if (this.owner.userInfo != null) {
				owner.reportLogin(owner.userInfo.getUserId());
				LoginHelper.onLoginSuccess(this.owner.activity,
						this.owner.userInfo.getUserId(),
						this.owner.userInfo.getNickname(),
						this.owner.callBack);
			}

		} else {
			owner.onLoginFailed();
		}
	}
}
