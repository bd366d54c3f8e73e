/*
 * Receives the result of handing server and role data to the channel SDK, and only logs its code
 * under the sendSdkData tag.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.xdwan.gamesdk.init.ChooseSerCallBackListener;

class XDwanChooseSerCallback implements ChooseSerCallBackListener {

    private final XDwanExtendDataTask task;

    XDwanChooseSerCallback(XDwanExtendDataTask task) {
        this.task = task;
    }

    @Override
    public void callback(int code) {
        Logger.logWithTag(code, "sendSdkData");

    }

}
