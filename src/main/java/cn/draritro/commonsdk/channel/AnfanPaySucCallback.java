/*
 * Pay-success listener registered by AnfanChannel.startCharge. Its handler ignores the message and
 * reports nothing.
 */
package cn.draritro.commonsdk.channel;

import com.anfeng.pay.AnFanPayService;

class AnfanPaySucCallback implements AnFanPayService.OnPaySuc {

    final AnfanChannel owner;

    AnfanPaySucCallback(AnfanChannel anfanChannel) {

        this.owner = anfanChannel;
    }

    @Override
    public void paySuc(String msg) {
    }
}
