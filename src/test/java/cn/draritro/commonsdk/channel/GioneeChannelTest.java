/*
 * Checks the Gionee channel (id 9), whose login and order records carry the channel name "jinli".
 * Each test starts from a successful init. The tests then check where the floating box is placed,
 * what login and a cancelled login answer, that relogin signs in the other account, how an unpaid
 * charge is handed to AmigoPayer, and that role data reaches the server.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.gionee.gsp.AmigoPayer;
import com.gionee.gsp.GnCommplatform;
import com.gionee.gsp.GnEFloatingBoxPositionModel;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class GioneeChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// Both fields are static and outlive a test, so they are reset before each init.
		GioneeChannel.userId = null;
		AmigoPayer.shownOrder = null;
		assertEquals(Integer.valueOf(0), init(9).code);
	}

	@Test
	public void initPlacesTheFloatingBox() {
		// Init places the floating box at LEFT_TOP and passes the manifest's app key to
		// GnCommplatform.
		assertEquals(GnEFloatingBoxPositionModel.LEFT_TOP, GnCommplatform.getInstance(activity).floatingBoxPosition);
		assertEquals("appkey-1001", GnCommplatform.getInstance(activity).appKey);
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("player", reply.getString("userName"));
		assertEquals("jinli", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginIsStatusTwo() {
		StandInAccount.set(null, null);
		// A cancelled Gionee login answers status 2, not a negative code as most channels here do.
		assertEquals(Integer.valueOf(2), signIn().code);
	}

	@Test
	public void reloginSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargePaysTheServerOrderWithTheIcon() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		Map<String, String> order = first("order");
		assertEquals("jinli", order.get("channel"));
		// The server order carries as api_key the same app key that init gave the platform.
		assertEquals("appkey-1001", order.get("api_key"));
		// The order id created on the server is the one handed to the pay screen, along with a
		// logo.
		assertEquals(order.get("order_id"), AmigoPayer.shownOrder);
		assertNotNull(AmigoPayer.shownLogo);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("jinli");
		// The background extend-data task must also finish its threads after sending.
		assertTaskThreadsEnd(GioneeExtendDataTask.class);
	}
}
