package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;

import com.xdwan.gamesdk.XDwanGameSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import standin.StandInAccount;

public class XDwanSdkAdapterTest extends ChannelTestBase {
	private XDwanGameSdk sdk;

	@Before
	public void setUp() {
		// userId is static and is reset to an empty string, not null, before each test.
		XDwanSdkAdapter.userId = "";
		sdk = XDwanGameSdk.getInstance(activity);
		sdk.shownPayment = null;
		assertEquals(Integer.valueOf(0), init(24).code);
	}

	@Test
	public void loginReadsTheUserFromTheLoginTextAndReportsItUnderChannelZero() throws Exception {
		assertEquals(18, sdk.orientation);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		// Login is reported under channel "0", while orders carry "youle".
		assertEquals("0", first("login").get("channel"));
	}

	@Test
	public void unfinishedLoginIsStatusTwo() {
		StandInAccount.set(null, null);
		// An unfinished login comes back as status 2.
		assertEquals(Integer.valueOf(2), signIn().code);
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
		assertEquals("youle", first("order").get("channel"));
		// 600 fen goes to the pay view as "6", with the role level as the number 10.
		assertEquals("6", sdk.shownPayment.amount);
		assertEquals(10, sdk.shownPayment.roleLevel);
	}

	@Test
	public void paidChargeCountsOnceTheCheckConfirmsIt() {
		signIn();
		// The payment check now answers paid; only then is the charge answered 0.
		StandInAccount.answerPaid(true);
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(0), answer.code);
	}

	@Test
	public void chargeWithATextLevelIsRefusedBeforeThePayView() {
		signIn();
		CommonSdkChargeInfo info = chargeInfo(600);
		// The role level must parse as a whole number; "ten" fails with a conversion error before
		// any pay view opens.
		info.setRoleLevel("ten");
		Answer answer = charge(info);
		await(answer::answered);
		assertEquals("参数转换出错", answer.text);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataGoesToTheServerAndTheSdk() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// Role data reaches the SDK in the background, so it is awaited.
		await(() -> sdk.serInfo != null && "hero".equals(sdk.serInfo.gameRole));
	}
}
