package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zhidian.gamesdk.manager.ZhiDianManager;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import standin.PlatformServer;
import standin.StandInAccount;

public class ZhiDianSdkAdapterTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// shownOrderId is static and outlives each test.
		ZhiDianManager.shownOrderId = null;
		assertEquals(Integer.valueOf(0), init(35).code);
	}

	@Test
	public void initShowsTheFloatButton() {
		// Init shows the float button with a six-entry menu.
		assertEquals(6, ZhiDianManager.floatButtonMenu.length);
	}

	@Test
	public void loginSignIsCheckedByTheConfiguredServerAndReported() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		// The login sign is checked by the server configured for this build, which receives the
		// channel, app, channel and merchant ids.
		Map<String, String> check = first("user_data");
		assertEquals("y6", check.get("channel"));
		assertEquals("1001", check.get("app_id"));
		assertEquals("7", check.get("channel_id"));
		assertEquals("301", check.get("merchant_id"));
		assertEquals("y6", first("login").get("channel"));
	}

	@Test
	public void loginTheServerCannotCheckIsMinusTwo() {
		// With the server down the sign cannot be checked, and login fails as -2, the same code as
		// a refused sign.
		PlatformServer.stop();
		assertEquals(Integer.valueOf(-2), signIn().code);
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
	public void chargeOpensThePayViewForTheServerOrder() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(() -> ZhiDianManager.shownOrderId != null);
		assertEquals(first("order").get("order_id"), ZhiDianManager.shownOrderId);
		assertEquals(6, ZhiDianManager.shownAmount);
		// The pay view gives no answer back to the game.
		assertNull(answer.code);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataSetsTheAreaAndLogoutSignsOut() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// Role data sets the platform's area in the background.
		await(() -> "1".equals(ZhiDianManager.cpArea));
		Answer answer = new Answer();
		new ZhiDianSdkAdapter().logout(activity, answer);
		assertEquals("登出成功", answer.text);
	}

	@Test
	public void aRefusedSignFailsTheLogin() {
		StandInAccount.refuseTokens(true);
		assertEquals(Integer.valueOf(-2), signIn().code);
	}

	@Test
	public void aMissingMerchantKeyGivesNoConfig() {
		// The merchant config depends on the merchantId meta-data; without it there is none.
		SdkTestSupport.setMetaData("merchantId", null);
		assertNull(AppDeviceInfo.getMerchantConfig(activity));
	}
}
