/*
 * Handles the UC payment result. Every code is logged behind the prefix "pay". Only code 0 reads
 * the order id, amount, pay way and its name from the OrderInfo and prints them to standard
 * output, and nothing is passed back to the game's callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

class PayCallbackListener implements UCCallbackListener {
	final UcSdkAdapter outer;
	PayCallbackListener(UcSdkAdapter outer) {
		this.outer = outer;
	}
	@Override
	public void callback(int code, Object msg) {
		handleResult(code, (OrderInfo) msg);
	}

	public void handleResult(int code, OrderInfo msg) {
		Logger.log("pay" + code);
		switch (code) {
		case 0:
			String orderId = msg.getOrderId();
			float orderAmount = msg.getOrderAmount();
			int payWay = msg.getPayWay();
			String payWayName = msg.getPayWayName();
			System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);
			break;
		}
	}
}
