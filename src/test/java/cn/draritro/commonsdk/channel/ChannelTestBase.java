package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;

import android.app.Activity;

import java.util.List;
import java.util.Map;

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

/** A channel's jobs through CommonSdkManger, against a fresh platform server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ChannelTestBase {
	protected final CommonSdkManger manager = CommonSdkManger.getInstance();
	protected Activity activity;

	@Before
	public void startServer() throws Exception {
		SdkTestSupport.startServer();
		activity = SdkTestSupport.activity();
	}

	@After
	public void stopServer() {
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
		await(() -> !PlatformServer.records(ac).isEmpty());
		return PlatformServer.records(ac).get(0);
	}

	protected static List<Map<String, String>> records(String ac) {
		return PlatformServer.records(ac);
	}
}
