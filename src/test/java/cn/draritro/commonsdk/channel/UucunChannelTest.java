package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.blocks.thirdpay.AppConnect;
import com.loft.thirdsdk.action.UUCUNAction;
import com.uucun.android.passport.openApi.SdkOpenApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class UucunChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// uupayUserId and the shown order are static and outlive each test, so both are cleared
		// before init.
		UucunChannel.uupayUserId = null;
		AppConnect.getInstance(activity).shownOrderId = null;
		assertEquals(Integer.valueOf(0), init(34).code);
	}

	@Test
	public void loginGivesThePassportUserAndReportsIt() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("player", reply.getString("userName"));
		assertEquals("uucun", first("login").get("channel"));
	}

	@Test
	public void backingOutOfLoginTellsNothing() throws Exception {
		StandInAccount.set(null, null);
		Answer answer = login();
		// Backing out sends no answer at all; the wait only shows that none came within 100 ms.
		Thread.sleep(100);
		assertNull(answer.code);
	}

	@Test
	public void reloginSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void chargeSetsUpPaymentAndPaysTheServerOrder() throws Exception {
		signIn();
		charge(chargeInfo(600));
		// The server order arrives in the background.
		await(() -> AppConnect.getInstance(activity).shownOrderId != null);
		assertEquals(first("order").get("order_id"), AppConnect.getInstance(activity).shownOrderId);
		// Uucun gets the amount in fen as text: chargeInfo(600) shows "600".
		assertEquals("600", AppConnect.getInstance(activity).shownAmount);
		// The charge also hands the app key to the pay action before paying.
		assertEquals("uucun-key-1001", UUCUNAction.appKey);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		// A refused charge never reaches the pay screen.
		assertNull(AppConnect.getInstance(activity).shownOrderId);
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("uucun");
	}

	@Test
	public void floatIconExitAndRelease() {
		signIn();
		manager.controlFlowView(activity, true);
		assertNotNull(activity.getWindow().getDecorView().findViewWithTag("commonsdk_float_icon"));
		manager.controlFlowView(activity, false);
		assertNull(activity.getWindow().getDecorView().findViewWithTag("commonsdk_float_icon"));
		Answer exit = new Answer();
		manager.ShowExitView(activity, exit);
		// Exit answers success and signs the passport account out.
		assertEquals("退出成功", exit.text);
		assertFalse(SdkOpenApi.isLogined());
	}
}
