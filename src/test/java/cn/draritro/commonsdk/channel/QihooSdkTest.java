package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.qihoopay.insdk.matrix.Matrix;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class QihooSdkTest extends ChannelTestBase {

	@Before
	public void setUp() {
		QihooSdk.userInfo = null;
		QihooSdk.tokenInfo = null;
		Matrix.opened.clear();
		init(3);
	}

	@Test
	public void initOpensTheSdkSettings() {
		assertTrue(Matrix.initialized);
		assertEquals(Integer.valueOf(20), Matrix.opened.get(0));
	}

	@Test
	public void loginExchangesTheCodeForATokenAndTheUser() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals(0, reply.getInt("statusCode"));
		assertEquals("10001", reply.getString("userId"));
		assertEquals("player", reply.getString("userName"));
		assertEquals(QihooSdk.tokenInfo.getAccessToken(), first("user_info").get("access_token"));
		assertEquals("360", first("login").get("channel"));
	}

	@Test
	public void backingOutOfLoginFails() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(-3), signIn().code);
	}

	@Test
	public void reloginSwitchesAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
		assertTrue(Matrix.opened.contains(14));
	}

	@Test
	public void unpaidChargeIsReportedUnfinished() throws Exception {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals("600", first("order").get("amount"));
		assertEquals("10001", first("order").get("uid"));
		assertEquals(Integer.valueOf(-1), answer.code);
		assertEquals("充值流程未完成", new JSONObject(answer.text).getString("desc"));
	}

	@Test
	public void paidChargeIsReportedFinished() {
		signIn();
		StandInAccount.answerPaid(true);
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(0), answer.code);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void expiredTokenIsRefreshedWhenOrdering() {
		signIn();
		String oldToken = QihooSdk.tokenInfo.getAccessToken();
		QihooSdk.tokenInfo.setStartTime(0);
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals("360", first("refresh_token").get("channel"));
		assertNotEquals(oldToken, QihooSdk.tokenInfo.getAccessToken());
		assertTrue(QihooSdk.tokenInfo.isState());
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("360");
	}

	@Test
	public void quitDialogAnswersTwoForTheGameToDestroy() throws Exception {
		Answer answer = new Answer();
		manager.ShowExitView(activity, answer);
		assertEquals(Integer.valueOf(2), answer.code);
		assertEquals(2, new JSONObject(answer.text).getInt("which"));
	}

	@Test
	public void adultInfoAnswersTheStatusAndOpensTheRealNameScreen() throws Exception {
		signIn();
		Answer answer = new Answer();
		manager.getAdultInfo(activity, answer);
		assertEquals(Integer.valueOf(0), answer.code);
		JSONObject ret = new JSONObject(answer.text).getJSONObject("content").getJSONArray("ret").getJSONObject(0);
		assertEquals(2, ret.getInt("status"));
		assertTrue(Matrix.opened.contains(10));
	}

	@Test
	public void releaseDestroysTheSdk() {
		manager.DoRelease(activity);
		assertFalse(Matrix.initialized);
	}
}
