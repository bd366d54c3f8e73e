/*
 * Handles the Huawei ID login result for a HuaweiSdk. When the result has a non-empty userID, it
 * stores the token and user ID in HuaweiSdk's static fields, reports success through LoginHelper,
 * starts the login report, and then loads and initialises the buoy. Results are logged with the
 * token removed.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import com.huawei.hwid.openapi.out.IHwIDCallBack;

import java.util.HashMap;

class HuaweiLoginCallBack implements IHwIDCallBack {
	final HuaweiSdk owner;
	/** 描述 登陆返回的user参数 */
	public void onUserInfo(HashMap loginResultInfo) {
		Logger.log("login callback");
		// A null map or an empty userID is only logged; the stored callBack is not notified in
		// that case.
		if ((loginResultInfo != null)
				&& (!TextUtils.isEmpty((CharSequence) loginResultInfo.get("userID")))) {
			Logger.log(withoutToken(loginResultInfo));
			 owner.accessToken = (String) loginResultInfo.get("accesstoken");
			 owner.userId =(String)loginResultInfo.get("userID");
			String userName = (String)loginResultInfo.get("userName");
			LoginHelper.onLoginSuccess(owner.activity, owner.userId, userName, owner.callBack);
			owner.reportLogin(owner.userId);
			if (owner.initBuoy())
				owner.buoySdk.init(owner.activity, owner.initParams);
			else{
				Logger.log("浮动图标加载失败");
			}
		}
		Logger.log(withoutToken(loginResultInfo));
	}

	/** 去掉 accesstoken 后用于写日志 */
	private HashMap withoutToken(HashMap info) {
		if (info == null) {
			return null;
		}
		// The copy is shallow, so removing the token from it leaves the caller's map unchanged.
		HashMap copy = new HashMap(info);
		copy.remove("accesstoken");
		return copy;
	}

	HuaweiLoginCallBack(HuaweiSdk huaweiSdk){
		this.owner = huaweiSdk;
	}
}
