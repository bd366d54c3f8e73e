/*
 * Turns AmigoPayer's final state code into a message for the channel's payHandler: 9000 for
 * "9000", and 0 for any other code except the pending ones, which send nothing.
 */
package cn.draritro.commonsdk.channel;

import com.gionee.gsp.AmigoPayer;

import cn.draritro.commonsdk.util.Logger;

class GioneePayCallback extends AmigoPayer.MyPayCallback {
    final GioneeChannel channel;

    GioneePayCallback(GioneeChannel channel, AmigoPayer amigoPayer ) {
        // MyPayCallback is an inner class of AmigoPayer, so its enclosing instance must be
        // supplied through this qualified super call.
        amigoPayer.super();
        this.channel= channel;
    }
    @Override
    public void payEnd(String stateCode) {
        super.payEnd(stateCode);
        Logger.log(" mSubmitButton.setOnClickListener: payEnd,stateCode=" + stateCode);
        if (channel.isPayPending(stateCode)) {
            return;
        }
        if (stateCode.equals("9000")) {
            channel.payHandler.sendEmptyMessage(9000);
        } else {
            channel.payHandler.sendEmptyMessage(0);
        }
    }
}
