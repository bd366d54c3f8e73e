package cn.draritro.commonsdk.channel;

import com.unicom.dcLoader.Utils;

/**
 * Listener required by the pay SDK's init call. Its results are ignored.
 */
class UnipayInitPayListener implements Utils.UnipayPayResultListener {
	final UnipayChannel channel;

	UnipayInitPayListener(UnipayChannel paramUnipayChannel) {
		this.channel = paramUnipayChannel;
	}

	public void PayResult(String paramString1, int paramInt, String paramString2) {
	}

	public void FlowPackageResult(int paramInt, String paramString1,
			String paramString2, String paramString3, String paramString4) {
	}
}
