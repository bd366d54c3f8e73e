/*
 * Payment-result listener that the pay SDK gets during init; both callbacks ignore their
 * arguments, so init does not wait on them.
 */
package cn.draritro.commonsdk.channel;

import com.unicom.dcLoader.Utils;

class UnipayInitPayListener implements Utils.UnipayPayResultListener {
	final UnipayChannel channel;

	UnipayInitPayListener(UnipayChannel unipayChannel) {
		this.channel = unipayChannel;
	}

	public void PayResult(String payCode, int result, String desc) {
	}

	public void FlowPackageResult(int paramInt, String paramString1,
			String paramString2, String paramString3, String paramString4) {
	}
}
