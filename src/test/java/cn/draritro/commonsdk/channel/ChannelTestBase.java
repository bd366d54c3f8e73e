package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import standin.PlatformServer;
import standin.StandInAccount;

/** A channel's jobs through CommonSdkManger, against a fresh platform server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ChannelTestBase {
	/**
	 * One shared manager for all tests. Each subclass's init sets it up for its own channel id.
	 */
	protected final CommonSdkManger manager = CommonSdkManger.getInstance();
	protected Activity activity;

	@Before
	public void startServer() throws Exception {
		// JUnit runs this before each subclass's @Before, so the init there already finds a
		// running server.
		SdkTestSupport.startServer();
		activity = SdkTestSupport.activity();
	}

	@After
	public void stopServer() {
		// Stopped after every test, so the next start begins with no records.
		PlatformServer.stop();
	}

	protected Answer init(CommonSdkInitInfo info) {
		Answer answer = new Answer();
		manager.initCommonSdk(activity, info, answer);
		return answer;
	}

	protected Answer init(int chanleId) {
		return init(SdkTestSupport.initInfo(chanleId));
	}

	protected Answer login() {
		Answer answer = new Answer();
		manager.showLoginView(activity, null, answer);
		return answer;
	}

	/** Logs in and waits for the channel's answer. */
	protected Answer signIn() {
		Answer answer = login();
		await(answer::answered);
		return answer;
	}

	/** Logs in, then relogs in as another stand-in account; the user id the game gets. */
	protected String reloginAsOther() throws Exception {
		signIn();
		// The account is switched only after the first login has answered, so only the relogin can
		// give 20002.
		StandInAccount.set("20002", "other");
		Answer answer = relogin();
		await(answer::answered);
		return new JSONObject(answer.text).getString("userId");
	}

	/** A charge before login fails through the charge callback (-2) and makes no server order. */
	protected void assertChargeRefused() {
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		// Unpaid charges answer -2 too. Only the empty order list tells a refused charge apart.
		assertEquals(Integer.valueOf(-2), answer.code);
		assertTrue(records("order").isEmpty());
	}

	/** After login, role data reaches the server under the channel's tag. */
	protected void assertRoleDataReachesTheServer(String channel) {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		assertEquals(channel, first("role").get("channel"));
	}

	/** Role data sent before login is dropped; after login it reaches the server. */
	protected void assertRoleDataWaitsForLogin() throws InterruptedException {
		manager.sendExtendData(activity, SdkTestSupport.extendData("before"));
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// Waits for a late request from the first send. Exactly one record means it was dropped,
		// not just delayed.
		Thread.sleep(100);
		assertEquals(1, records("role").size());
	}

	/** Waits until no thread runs the task any more: a worker left in its looper fails. */
	protected static void assertTaskThreadsEnd(Class<? extends Runnable> task) {
		// Scans every live thread's stack for a frame of the task class. It is polled through
		// await, so it fails after five seconds.
		await(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.noneMatch(frame -> frame.getClassName().equals(task.getName())));
	}

	protected Answer relogin() {
		Answer answer = new Answer();
		manager.showReLogionView(activity, null, answer);
		return answer;
	}

	protected Answer charge(CommonSdkChargeInfo info) {
		Answer answer = new Answer();
		manager.showChargeView(activity, info, answer);
		return answer;
	}

	/** The first request the server got for an operation, waiting for it to come. */
	protected static Map<String, String> first(String ac) {
		// Requests arrive from background threads, so wait until one is recorded before reading
		// it.
		await(() -> !PlatformServer.records(ac).isEmpty());
		return PlatformServer.records(ac).get(0);
	}

	protected static List<Map<String, String>> records(String ac) {
		// Does not wait, and may be empty.
		return PlatformServer.records(ac);
	}
}
