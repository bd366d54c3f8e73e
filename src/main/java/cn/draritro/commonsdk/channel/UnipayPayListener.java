/*
 * Maps Unipay payment result codes to UnipayChannel charge reports: 1 and 2 mean the charge
 * finished, 3 means it did not, and any other code is ignored.
 */
package cn.draritro.commonsdk.channel;

import com.unicom.dcLoader.Utils;

class UnipayPayListener implements Utils.UnipayPayResultListener {
	final UnipayChannel owner;

	UnipayPayListener(UnipayChannel owner) {
		this.owner = owner;
	}

	public void PayResult(String payCode, int code, String desc) {
		switch (code) {
		case 1:
			owner.onChargeComplete();
			break;
		case 2:
			owner.onChargeComplete();
			break;
		case 3:
			owner.onChargeIncomplete();
			break;
		default:
			break;
		}
	}

	public void FlowPackageResult(int paramInt, String paramString1,
			String paramString2, String paramString3, String paramString4) {
	}
}
