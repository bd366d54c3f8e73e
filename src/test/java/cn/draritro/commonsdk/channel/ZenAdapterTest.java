package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zengame.platform.ZenGamePlatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class ZenAdapterTest extends ChannelTestBase {
	private final ZenGamePlatform sdk = ZenGamePlatform.getInstance();

	@Before
	public void setUp() {
		// userId is static and reset to an empty string before each test.
		ZenAdapter.userId = "";
		sdk.shownPurchase = null;
		assertEquals(Integer.valueOf(0), init(43).code);
	}

	@Test
	public void initGivesThePlatformItsHandler() {
		// Init gives the platform a handler and the game activity as its context.
		assertNotNull(sdk.handler);
		assertEquals(activity, sdk.context);
	}

	@Test
	public void loginGivesTheUserAndBindsIt() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("zen", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginFails() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void reloginSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargeIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		// The order id travels as the pay description.
		assertEquals(first("order").get("order_id"), sdk.shownPurchase.payDescription);
		// The amount is split into count and unit price: 60 × 0.1 = 6.0 yuan, the 600 fen order.
		assertEquals(60, sdk.shownPurchase.count);
		assertEquals(0.1, sdk.shownPurchase.productPrice, 1e-9);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataFloatingViewAndRelease() {
		manager.controlFlowView(activity, true);
		// Before login controlFlowView shows nothing.
		assertFalse("no floating view before login", sdk.floatingViewShown);
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		manager.controlFlowView(activity, true);
		assertTrue(sdk.floatingViewShown);
		manager.controlFlowView(activity, false);
		// Hiding the floating view also leaves the platform paused.
		assertFalse(sdk.resumed);
		// Release destroys the platform.
		manager.DoRelease(activity);
		assertTrue(sdk.destroyed);
	}
}
