/*
 * Receives the Pada SDK login result. On success it stores the role id on the platform and starts
 * server verification of the role token through verifyToken. On failure it logs a message for each
 * of four known error codes and reports login failure with -1 for every code.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.pada.gamesdk.PadaSDKManager;
import com.pada.gamesdk.sdkinterface.ILoginCallbackListener;

class PadaLoginListener  implements ILoginCallbackListener
{
  PadaPlatform platform;

  PadaLoginListener(PadaPlatform padaPlatform) {
	  platform = padaPlatform;
}

public void onPadaLoginFail(int errorCode)
  {
    switch (errorCode)
    {
    case 20000:
      Logger.logWithTag("onPadaLoginFail errorMsg", "padaServiceFramework没有安装");
      break;
    case 20001:
      Logger.logWithTag("onPadaLoginFail errorMsg", "在调用SDK前没有初始化，既没有调用init ");
      break;
    case 20002:
      Logger.logWithTag("onPadaLoginFail errorMsg", "之前没有调用initialAppInfo");
      break;
    case 20005:
      Logger.logWithTag("onPadaLoginFail errorMsg", "取消登录");
    }
    platform.notifyLogin(-1);
  }

  public void onPadaLoginSuccess()
  {
    // roleId must be set before verifyToken runs, because AuthRunnable sends it along with the
    // token.
    platform.roleId = PadaSDKManager.getInstance().getLoginRoleId();
    String roleName = PadaSDKManager.getInstance().getLoginRoleName();
    String roleToken = PadaSDKManager.getInstance().getLoginRoleToken();

    Logger.logWithTag("APP Sample", "onPadaLoginSuccess roleId:" + platform.roleId + ",roleName:" + roleName);

    platform.verifyToken(roleToken);
  }
}
