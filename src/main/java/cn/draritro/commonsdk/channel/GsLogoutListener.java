/*
 * Completes GsChannel.relogin. When the GS SDK reports logout status 1, the stored user is dropped
 * and login starts again with the channel's last activity and callback; other statuses do nothing.
 */
package cn.draritro.commonsdk.channel;

import com.guangsu.platform.listener.OnLogoutListener;

class GsLogoutListener implements OnLogoutListener {
    final GsChannel owner;

    GsLogoutListener(GsChannel owner) {
        this.owner = owner;
    }

    @Override
    public void logoutCallback(int statusCode) {
        if (statusCode == 1) {
            owner.userInfo = null;
            owner.login(owner.activity, null, owner.callBack);
        }
    }
}
