package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class TencentSdkAdapterTest extends ChannelTestBase {

	@Before
	public void setUp() {
		WGPlatform.WGLogout();
		WGPlatform.onDestory(null);
		TencentSdkAdapter.loginRet = null;
		assertEquals(Integer.valueOf(0), init(33).code);
	}

	@Test
	public void loginReportsTheOpenId() throws Exception {
		assertEquals("1001", WGPlatform.baseInfo.qqAppId);
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("yaowanqq", first("login").get("channel"));
	}

	@Test
	public void backingOutOfLoginTellsNothing() throws Exception {
		StandInAccount.set(null, null);
		Answer answer = login();
		Thread.sleep(100);
		assertNull(answer.code);
	}

	@Test
	public void aStoredLoginSignsInAtInit() throws Exception {
		signIn();
		Answer answer = init(33);
		assertEquals(2, answer.count);
		assertEquals("初始化成功", answer.text);
		await(() -> records("login").size() == 2);
	}

	@Test
	public void aSecondGameActivityIsRefused() {
		Activity other = SdkTestSupport.activity();
		Answer answer = new Answer();
		manager.initCommonSdk(other, SdkTestSupport.initInfo(33), answer);
		assertEquals(Integer.valueOf(-1), answer.code);
		assertTrue(other.isFinishing());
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
		assertEquals("yaowanqq", first("order").get("channel"));
		assertEquals("60", UnipayPlugAPI.current.saveValue);
	}

	@Test
	public void paidChargeNotifiesTheServer() throws Exception {
		signIn();
		StandInAccount.answerPaid(true);
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(0), answer.code);
		JSONObject notify = new JSONObject(first("notify").get("body"));
		assertEquals("yaowanqq", first("notify").get("channel"));
		assertEquals(first("order").get("order_id"), notify.getString("order_id"));
		assertEquals(6, notify.getInt("amount"));
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("yaowanqq");
	}

	@Test
	public void floatViewBindsUnipayAndReleaseFreesTheActivity() {
		manager.controlFlowView(activity, false);
		assertFalse(UnipayPlugAPI.current.bound);
		manager.controlFlowView(activity, true);
		assertTrue(UnipayPlugAPI.current.bound);
		manager.DoRelease(activity);
		assertFalse(WGPlatform.IsDifferentActivity(SdkTestSupport.activity()));
	}

	@Test
	public void aNewIntentWithAStoredQqLoginSignsIn() throws Exception {
		signIn();
		Answer answer = new Answer();
		TencentSdkAdapter.onNewIntent(activity, new Intent(), answer);
		await(answer::answered);
		assertEquals("10001", new JSONObject(answer.text).getString("userId"));
	}
}
