package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.huawei.deviceCloud.microKernel.core.MicroKernelFramework;
import com.huawei.gamebox.buoy.sdk.IBuoyOpenSDK;
import com.huawei.hwid.openapi.out.microkernel.IHwIDOpenSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

/**
 * Tests for the channel with id 8, reported to the server as "huawei".
 */
public class HuaweiSdkTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// The user id, access token and last shown payment are static. Clearing them keeps one
		// test's sign-in from leaking into the next.
		HuaweiSdk.userId = null;
		HuaweiSdk.accessToken = null;
		IHuaweiPay.shownPayment = null;
		assertEquals(Integer.valueOf(0), init(8).code);
	}

	private static IBuoyOpenSDK buoy() {
		// The buoy is taken as the first service registered under "BuoyOpenSDK". The cast assumes
		// that entry is a buoy.
		return (IBuoyOpenSDK) MicroKernelFramework.getInstance(null).getService("BuoyOpenSDK").get(0);
	}

	@Test
	public void loginReportsTheUserAndShowsTheBuoy() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("huawei", first("login").get("channel"));
		assertEquals("10001", first("login").get("uid"));
		assertTrue(buoy().smallWindowShown);
	}

	@Test
	public void backingOutOfLoginTellsNothing() throws Exception {
		StandInAccount.set(null, null);
		Answer answer = login();
		// Backing out of login gives no answer at all, so there is nothing to await. The test
		// waits a fixed 100 ms and checks that the code is still null.
		Thread.sleep(100);
		assertEquals(null, answer.code);
	}

	@Test
	public void reloginSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargeIsSignedAndReportedUnfinished() throws Exception {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), IHuaweiPay.shownPayment.get("requestId"));
		// chargeInfo(600) reaches the pay plugin as "6.00", divided by 100 with two decimals.
		assertEquals("6.00", IHuaweiPay.shownPayment.get("amount"));
		// The userID sent to pay is not the signed-in user id "10001".
		assertEquals("hw-uid-900086", IHuaweiPay.shownPayment.get("userID"));
		// Only these six fields form the signed data. The sign must verify with the RSA key from
		// the manifest meta data over the sign data built from them.
		Map<String, Object> signed = new HashMap<String, Object>();
		for (String key : new String[] { "amount", "applicationID", "productDesc", "productName", "requestId", "userID" }) {
			signed.put(key, IHuaweiPay.shownPayment.get(key));
		}
		SdkTestSupport.assertSignedBy(SdkTestSupport.metaData("HUAWEI_RSA_PRIVATE"), HuaweiPayUtil.getSignData(signed),
				(String) IHuaweiPay.shownPayment.get("sign"));
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("huawei");
	}

	@Test
	public void floatViewAndAccountSwitchGoThroughTheBuoy() {
		signIn();
		manager.controlFlowView(activity, false);
		assertFalse(buoy().smallWindowShown);
		manager.controlFlowView(activity, true);
		assertTrue(buoy().smallWindowShown);
		Answer answer = new Answer();
		manager.setCommonReloginLisentener(answer);
		buoy().playerSwitchesAccount();
		await(answer::answered);
		assertEquals("切换成功", answer.text);
	}

	@Test
	public void logoutAndRelease() {
		signIn();
		IHwIDOpenSDK hwId = (IHwIDOpenSDK) MicroKernelFramework.getInstance(null).getService("hwIDOpenSDK").get(0);
		Answer answer = new Answer();
		// A second instance is initialised with id 8 so that logout can be called on it directly.
		HuaweiSdk channel = new HuaweiSdk();
		channel.init(activity, SdkTestSupport.initInfo(8), new Answer());
		channel.logout(activity, answer);
		assertEquals("注销成功", answer.text);
		// Release must reach both the account SDK and the buoy.
		manager.DoRelease(activity);
		assertTrue(hwId.released);
		assertTrue(buoy().destroyed);
	}
}
