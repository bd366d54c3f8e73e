package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;

import com.iapppay.mpay.ifmgr.SDKApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class QixiazhiChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		QixiazhiChannel.userId = null;
		assertEquals(Integer.valueOf(0), init(40).code);
	}

	@Test
	public void loginGivesTheIapppayUser() throws Exception {
		assertEquals("1001", SDKApi.appId);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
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
	public void unpaidChargeIsReportedUnfinished() throws Exception {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals("qixiazi", first("order").get("channel"));
		assertEquals(first("order").get("order_id"), SDKApi.shownOrder.getString("exorderno"));
	}

	@Test
	public void paidChargeIsVerifiedWithTheAppKey() {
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
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("qixiazi");
		assertTaskThreadsEnd(QixiazhiExtendTask.class);
	}
}
