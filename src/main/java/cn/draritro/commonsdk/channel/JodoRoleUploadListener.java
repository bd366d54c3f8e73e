package cn.draritro.commonsdk.channel;

import com.jodo.paysdk.interfaces.RoleCallbackListener;

import cn.draritro.commonsdk.util.Logger;

/**
 * Logs whether the Jodo SDK took the loaded role.
 */
class JodoRoleUploadListener implements RoleCallbackListener {
  final JodoRoleUploadTask task;

  JodoRoleUploadListener(JodoRoleUploadTask task) {
    this.task = task;
  }

  @Override
  public void onRoleLoaded(int code, String msg) {
    // Only logs. A refused role is neither retried nor reported to the game.
    Logger.log("jodo role loaded " + code + " " + msg);
  }
}
