package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import standin.StandInAccount;

/**
 * Stand-in for the UC game SDK. Sign-in signs in the shared stand-in account and keeps a sid the
 * platform server stand-in verifies (code 0), or reports -600 "登录退出" when the player backs
 * out. Pay answers -500, closed unpaid, unless a test made billing answer paid (0 with the
 * order). The exit dialog records that it showed and answers -702, the player leaves the game;
 * the user centre and float button record that they showed. {@link #playerLogsOut()} is the
 * player logging out from the SDK's own screens, which tells the logout listener.
 */
public class UCGameSDK {
	public static final int LOGIN_EXIT = -600;
	public static final int PAY_USER_EXIT = -500;
	public static final int SDK_EXIT = -702;
	private static UCGameSDK instance;

	public GameParamInfo gameParamInfo;
	public UCOrientation orientation;
	public UCLoginFaceType loginFaceType;
	public boolean floatButtonCreated;
	public boolean floatButtonShown;
	public int floatX;
	public int floatY;
	public PaymentInfo shownPayment;
	public boolean exitShown;
	public boolean userCenterShown;
	public JSONObject extendData;
	private String sid;
	private UCCallbackListener logoutListener;

	public static synchronized UCGameSDK defaultSDK() {
		if (instance == null) {
			instance = new UCGameSDK();
		}
		return instance;
	}

	private static void check(UCCallbackListener listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		this.loginFaceType = type;
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener listener) throws UCCallbackListenerNullException {
		check(listener);
		gameParamInfo = info;
		listener.callback(0, "初始化成功");
	}

	public void login(Activity activity, UCCallbackListener listener) throws UCCallbackListenerNullException {
		check(listener);
		sid = StandInAccount.issueToken();
		if (sid == null) {
			listener.callback(LOGIN_EXIT, "登录退出");
		} else {
			listener.callback(0, "登录成功");
		}
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		sid = null;
	}

	public void setLogoutNotifyListener(UCCallbackListener listener) throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	/** The player logs out from the float button or user centre. */
	public void playerLogsOut() {
		sid = null;
		if (logoutListener != null) {
			logoutListener.callback(0, "注销成功");
		}
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		check(listener);
		shownPayment = info;
		if (StandInAccount.paid()) {
			listener.callback(0, new OrderInfo(info.transactionNumCP, info.amount, 1, "stand-in"));
		} else {
			System.out.println("[uc sdk] pay view: " + info.amount + " yuan, order " + info.transactionNumCP
					+ ", closed unpaid");
			listener.callback(PAY_USER_EXIT, null);
		}
	}

	public void submitExtendData(String type, JSONObject data) {
		extendData = data;
	}

	public void exitSDK(Activity activity, UCCallbackListener listener) {
		exitShown = true;
		listener.callback(SDK_EXIT, "退出游戏");
	}

	public void enterUserCenter(Activity activity, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		check(listener);
		userCenterShown = true;
		listener.callback(-10, "用户中心关闭");
	}

	public void createFloatButton(Activity activity, UCCallbackListener listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		if (gameParamInfo == null) {
			throw new UCFloatButtonCreateException();
		}
		floatButtonCreated = true;
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible)
			throws UCCallbackListenerNullException {
		floatX = x;
		floatY = y;
		floatButtonShown = visible && floatButtonCreated;
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonCreated = false;
		floatButtonShown = false;
	}
}
