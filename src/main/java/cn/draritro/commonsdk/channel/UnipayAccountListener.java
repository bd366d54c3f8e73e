/*
 * Keeps UnipayChannel's cached user in step with account changes from the Unipay platform and
 * passes them on to the switch callback; setAccountSwitchCallBack registers it.
 */
package cn.draritro.commonsdk.channel;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

class UnipayAccountListener implements AccountAPI.OnAccountStatusChangedListener {
	final UnipayChannel channel;

	UnipayAccountListener(UnipayChannel unipayChannel) {
		this.channel = unipayChannel;
	}

	public void onAccountSwitched() {
		// Without a switch callback, the cached user is not refreshed on a switch.
		if (this.channel.switchCallBack != null) {
			this.channel.userInfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
			this.channel.switchCallBack.onFinish("切换帐号成功", 0);
		}
	}

	public void onLogout() {
		// Logout clears the cached user even without a callback, so createOrder and the reports
		// then treat the user as logged out.
		this.channel.userInfo = null;
		if (this.channel.switchCallBack != null)
			this.channel.switchCallBack.onFinish("帐号切换失败退出登录", -1);
	}
}
