/*
 * Completes GsChannel.logout by dropping the stored user when the GS SDK reports status 1; any
 * other status leaves the user in place.
 */
package cn.draritro.commonsdk.channel;

import com.guangsu.platform.listener.OnLogoutListener;

class GsLogoutClearListener implements OnLogoutListener {

    GsLogoutClearListener(GsChannel owner) {
        this.owner = owner;
    }


    final GsChannel owner;

    @Override
    public void logoutCallback(int statusCode) {
        if (statusCode == 1) {
            owner.userInfo = null;
        }
    }

}
