package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bbkmobile.iqoo.payment.PaymentActivity;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.draritro.commonsdk.VivoActivty;
import standin.StandInAccount;

/** vivo (id 22): each test plays the system's part, starting the activities VivoActivty asks for. */
public class VivoChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// userId is static and outlives each test.
		VivoChannel.userId = null;
		assertEquals(Integer.valueOf(0), init(22).code);
	}

	/** Starts VivoActivty as the game asked, runs the vivo screen it asks for and hands back the result. */
	private VivoActivty runVivoActivity() {
		// The game's login or charge starts VivoActivty; its intent is the next one the game
		// activity started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ActivityController<VivoActivty> vivo = Robolectric.buildActivity(VivoActivty.class, intent).setup();
		// VivoActivty in turn asks for a vivo screen for a result.
		IntentForResult request = shadowOf(vivo.get()).getNextStartedActivityForResult();
		Activity done;
		try {
			// The requested screen is built from its class name and run, so it sets its own result
			// code and data.
			done = Robolectric.buildActivity(Class.forName(request.intent.getComponent().getClassName())
					.asSubclass(Activity.class), request.intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		// That result goes back to VivoActivty as the system would deliver it, which ends the
		// login or charge.
		shadowOf(vivo.get()).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		// Cleared so a later call sees only activities started after this one.
		shadowOf(activity).clearNextStartedActivities();
		return vivo.get();
	}

	@Override
	protected Answer signIn() {
		Answer answer = login();
		runVivoActivity();
		return answer;
	}

	@Test
	public void loginThroughTheVivoScreenIsReported() throws Exception {
		Answer answer = signIn();
		assertEquals("10001", new JSONObject(answer.text).getString("userId"));
		assertEquals("player", new JSONObject(answer.text).getString("userName"));
		assertEquals("vivo", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginFailsAndTheActivityFinishes() throws Exception {
		StandInAccount.set(null, null);
		Answer answer = login();
		VivoActivty vivo = runVivoActivity();
		assertEquals(Integer.valueOf(-1), answer.code);
		// A cancelled login also finishes VivoActivty.
		assertTrue(vivo.isFinishing());
	}

	@Test
	public void reloginSwitchesAccountThroughTheLoginScreen() throws Exception {
		signIn();
		StandInAccount.set("20002", "other");
		Answer answer = relogin();
		runVivoActivity();
		assertEquals("20002", new JSONObject(answer.text).getString("userId"));
	}

	@Test
	public void chargePaysTheSignedServerOrderUnpaid() throws Exception {
		signIn();
		Answer answer = charge(chargeInfo(600));
		// The order is made on the server in the background, and VivoActivty starts only after
		// that.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		runVivoActivity();
		Map<String, String> order = first("order");
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(order.get("order_id"), PaymentActivity.shownPayment.getString("transNo"));
		// The pay screen gets the server order id, a non-empty signature and the price in yuan:
		// 600 fen gives 6.0.
		assertTrue(PaymentActivity.shownPayment.getString("signature").length() > 0);
		assertEquals(6.0, PaymentActivity.shownPayment.getDouble("price"), 0);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServer() throws Exception {
		assertRoleDataReachesTheServer("vivo");
	}
}
