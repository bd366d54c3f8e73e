package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.mg.Mogoo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class MogooSdkAdapterTest extends ChannelTestBase {
	private MGBaseAbstract sdk;

	@Before
	public void setUp() {
		MogooSdkAdapter.uid = null;
		// The SDK instance is fetched fresh each test so its last shown payment can be cleared.
		sdk = MGBaseAbstract.getInstance(Mogoo.class, activity, "", "");
		sdk.shownPayment = null;
		assertEquals(Integer.valueOf(0), init(21).code);
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		assertEquals("1001", sdk.appId);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("mogoo", first("login").get("channel"));
		// Login sends the cp sid "1" to the SDK.
		assertEquals("1", sdk.sentCpSid);
	}

	@Test
	public void cancelledLoginIsStatusTwo() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(2), signIn().code);
	}

	@Test
	public void reloginSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargeUsesTheSavedLoginAndOnlyAlerts() throws Exception {
		signIn();
		Answer answer = charge(chargeInfo(600));
		// A cancelled payment only toasts and never answers. The test therefore waits for the
		// shown payment instead of the answer.
		await(() -> sdk.shownPayment != null);
		assertEquals("mogoo", first("order").get("channel"));
		assertEquals("10001", sdk.shownPayment.uid);
		assertEquals("player", sdk.shownPayment.usn);
		// 600 is paid as "6", divided by 100. The user id and name come from the saved login.
		assertEquals("6", sdk.shownPayment.paymoney);
		assertEquals("1", sdk.shownPayment.fixedmoney);
		assertEquals("onMoGooError:支付取消", ShadowToast.getTextOfLatestToast());
		// The answer code stays null because the pay error is only toasted.
		assertNull(answer.code);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		assertNull(sdk.shownPayment);
	}

	@Test
	public void roleDataAndRelease() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		assertTaskThreadsEnd(MogooExtendDataTask.class);
		manager.DoRelease(activity);
		// Release must destroy the SDK instance.
		assertTrue(sdk.destroyed);
	}
}
