/*
 * Handles results from the Purchase billing SDK for a ThreeKSdk channel. onBillingFinish treats
 * codes 102, 104 and 1001 as success and builds a message from the non-blank fields of the result
 * map. Any other code takes its text from Purchase.getReason and reopens the charge view with the
 * channel's activity and chargeInfo. The message is only printed to standard output; no callback
 * receives it.
 */
package cn.draritro.commonsdk.channel;

import java.util.HashMap;

import cn.draritro.commonsdk.util.Logger;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Purchase listener for ThreeKSdk's MM billing; only billing results are handled.
 */
class MmPurchaseListener implements OnPurchaseListener {

    final ThreeKSdk channel;

    MmPurchaseListener(ThreeKSdk channel) {
        this.channel = channel;
    }

    @Override
    public void onInitFinish(int code) {
        // Only logs the initialisation code.
        Logger.log("onInitFinish" + code);
    }

    @Override
    public void onBillingFinish(int code, HashMap resultMap) {
        String msg = "订购结果：订购成功";
        if (code == 102 || code == 104 || code == 1001) {
            if (resultMap != null) {
                // Each value is cast to String, so a non-String entry throws ClassCastException.
                // LeftDay replaces the base text instead of appending, so it is handled before the
                // appended fields: LeftDay "3" and OrderId "X" give the base text, then the
                // remaining-time part with 3, then ",OrderID ： X".
                String LeftDay = (String) resultMap.get("LeftDay");
                // Values that are null or only whitespace are left out of the message.
                if (LeftDay != null && LeftDay.trim().length() != 0) {
                    msg = "订购结果：订购成功" + ",剩余时间 ： " + LeftDay;
                }
                String OrderID = (String) resultMap.get("OrderId");
                if (OrderID != null && OrderID.trim().length() != 0) {
                    msg += ",OrderID ： " + OrderID;
                }
                String Paycode = (String) resultMap.get("Paycode");
                if (Paycode != null && Paycode.trim().length() != 0) {
                    msg += ",Paycode:" + Paycode;
                }
                String TradeID = (String) resultMap.get("TradeID");
                if (TradeID != null && TradeID.trim().length() != 0) {
                    msg += ",tradeID:" + TradeID;
                }

                String OrderType = (String) resultMap.get("OrderType");
                if (OrderType != null && OrderType.trim().length() != 0) {
                    msg += ",ORDERTYPE:" + OrderType;
                }
            } else {
                msg = "订购结果：订购成功";
            }

        } else {

            msg = "订购结果：" + Purchase.getReason(code);
            // channel.activity and channel.chargeInfo are read when this callback runs, so they
            // hold whatever ThreeKSdk last stored.
            channel.launchChargeView(channel.activity, channel.chargeInfo);
        }


        System.out.println(msg);
    }

    /**
     * 退订接口
     */
    @Override
    public void onUnsubscribeFinish(int code) {

    }

    /**
     * 查询结果
     */
    @Override
    public void onQueryFinish(int code, HashMap resultMap) {
    }

    @Override
    public void onAfterDownload() {

    }

    @Override
    public void onAfterApply() {

    }

    @Override
    public void onBeforeDownload() {

    }

    @Override
    public void onBeforeApply() {

    }

}
