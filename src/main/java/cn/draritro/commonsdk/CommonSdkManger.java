/*
 * Keeps one manager per process and one current channel adapter. Every routing method reads the
 * shared channel field and does nothing while it is null. A charge runs in two stages: the order
 * is created on a new worker thread, and payment is then posted to the main thread. Each init
 * builds a fresh adapter, so the game must call init first and then set any listener.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.channel.AnfanChannel;
import cn.draritro.commonsdk.channel.AnzhiSdkAdapter;
import cn.draritro.commonsdk.channel.BaiNaChannel;
import cn.draritro.commonsdk.channel.CoolpadChannel;
import cn.draritro.commonsdk.channel.DevSdkAdapter;
import cn.draritro.commonsdk.channel.DownjoySdk;
import cn.draritro.commonsdk.channel.DuokuChannel;
import cn.draritro.commonsdk.channel.FanyueSdk;
import cn.draritro.commonsdk.channel.Game2324Channel;
import cn.draritro.commonsdk.channel.GioneeChannel;
import cn.draritro.commonsdk.channel.GsChannel;
import cn.draritro.commonsdk.channel.HuaweiSdk;
import cn.draritro.commonsdk.channel.JodoAdapter;
import cn.draritro.commonsdk.channel.JoloChannel;
import cn.draritro.commonsdk.channel.KenoChannel;
import cn.draritro.commonsdk.channel.LenovoChannel;
import cn.draritro.commonsdk.channel.MeizuChannel;
import cn.draritro.commonsdk.channel.MiSdkAdapter;
import cn.draritro.commonsdk.channel.MogooSdkAdapter;
import cn.draritro.commonsdk.channel.NdSdkAdapter;
import cn.draritro.commonsdk.channel.OppoChannel;
import cn.draritro.commonsdk.channel.PadaPlatform;
import cn.draritro.commonsdk.channel.QihooSdk;
import cn.draritro.commonsdk.channel.QixiazhiChannel;
import cn.draritro.commonsdk.channel.QqChannel;
import cn.draritro.commonsdk.channel.SyzjChannel;
import cn.draritro.commonsdk.channel.TencentSdkAdapter;
import cn.draritro.commonsdk.channel.TianWanSdk;
import cn.draritro.commonsdk.channel.ThreeKSdk;
import cn.draritro.commonsdk.channel.UcSdkAdapter;
import cn.draritro.commonsdk.channel.UmiPlatform;
import cn.draritro.commonsdk.channel.UnipayChannel;
import cn.draritro.commonsdk.channel.UucunChannel;
import cn.draritro.commonsdk.channel.VivoChannel;
import cn.draritro.commonsdk.channel.WandouChannel;
import cn.draritro.commonsdk.channel.XDwanSdkAdapter;
import cn.draritro.commonsdk.channel.XunleiSdk;
import cn.draritro.commonsdk.channel.YaowanSdk;
import cn.draritro.commonsdk.channel.YayawanSdk;
import cn.draritro.commonsdk.channel.ZenAdapter;
import cn.draritro.commonsdk.channel.ZhiDianSdkAdapter;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * The game's entry to the common SDK: picks the channel adapter for the channel id at init and
 * routes the game's calls to it. Calls that come before init do nothing.
 */
public class CommonSdkManger {
	/**
	 * Created lazily by getInstance and never reset, so every caller shares the same channel
	 * adapter.
	 */
	private static CommonSdkManger instance;

	/**
	 * The adapter from the latest initCommonSdk call. It is null before any init, and also after
	 * an init whose channel id has no adapter.
	 */
	private SdkChannel channel;

	/**
	 * Synchronized so that two threads calling this at once cannot each create a manager and then
	 * route to different adapters.
	 */
	public static synchronized CommonSdkManger getInstance() {
		if (instance == null) {
			instance = new CommonSdkManger();
		}
		return instance;
	}

	/** The adapter for a channel id, or null when this build has none for it. */
	static SdkChannel createChannel(int chanleId) {
		// Each call returns a new adapter, so state from an earlier adapter is not carried over.
		// Some ids share an adapter: KKK and UNION both give a ThreeKSdk.
		switch (chanleId) {
		case CommonSdkChanleId.KKK:
		case CommonSdkChanleId.UNION:
			return new ThreeKSdk();
		case CommonSdkChanleId.BAIDU91:
			return new NdSdkAdapter();
		case CommonSdkChanleId.WANDOUJIA:
			return new WandouChannel();
		case CommonSdkChanleId.QIHU360:
			return new QihooSdk();
		case CommonSdkChanleId.GAME3G:
			return new Game2324Channel();
		case CommonSdkChanleId.ANFAN:
			return new AnfanChannel();
		case CommonSdkChanleId.DANGLE:
			return new DownjoySdk();
		case CommonSdkChanleId.HUAWEI:
			return new HuaweiSdk();
		case CommonSdkChanleId.JINLI:
			return new GioneeChannel();
		case CommonSdkChanleId.KENO:
			return new KenoChannel();
		case CommonSdkChanleId.XIAOMI:
			return new MiSdkAdapter();
		case CommonSdkChanleId.OPPO:
			return new OppoChannel();
		case CommonSdkChanleId.UC:
			return new UcSdkAdapter();
		case CommonSdkChanleId.BAIDU:
			return new DuokuChannel();
		case CommonSdkChanleId.LENOVO:
			return new LenovoChannel();
		case CommonSdkChanleId.HTC:
			return new JoloChannel();
		case CommonSdkChanleId.SYZJ:
			return new SyzjChannel();
		case CommonSdkChanleId.ANZHI:
			return new AnzhiSdkAdapter();
		case CommonSdkChanleId.TENGXUN:
			return new QqChannel();
		case CommonSdkChanleId.MOGOO:
			return new MogooSdkAdapter();
		case CommonSdkChanleId.VIVO:
			return new VivoChannel();
		case CommonSdkChanleId.XUNLEI:
			return new XunleiSdk();
		case CommonSdkChanleId.YOULE:
			return new XDwanSdkAdapter();
		case CommonSdkChanleId.YOUMI:
			return new UmiPlatform();
		case CommonSdkChanleId.YYWAN:
			return new YayawanSdk();
		case CommonSdkChanleId.GS:
			return new GsChannel();
		case CommonSdkChanleId.DDLE:
			return new DevSdkAdapter();
		case CommonSdkChanleId.YWAN:
			return new YaowanSdk();
		case CommonSdkChanleId.TianWan:
			return new TianWanSdk();
		case CommonSdkChanleId.MEIZU:
			return new MeizuChannel();
		case CommonSdkChanleId.YAOWAN_TENGXUN:
			return new TencentSdkAdapter();
		case CommonSdkChanleId.UUCUN:
			return new UucunChannel();
		case CommonSdkChanleId.ZHIDIAN:
			return new ZhiDianSdkAdapter();
		case CommonSdkChanleId.BAINA:
			return new BaiNaChannel();
		case CommonSdkChanleId.FANYUE:
			return new FanyueSdk();
		case CommonSdkChanleId.COOLPAD:
			return new CoolpadChannel();
		case CommonSdkChanleId.CASE7:
			return new QixiazhiChannel();
		case CommonSdkChanleId.ZHUODONG:
			return new JodoAdapter();
		case CommonSdkChanleId.PADA:
			return new PadaPlatform();
		case CommonSdkChanleId.ZEN:
			return new ZenAdapter();
		case CommonSdkChanleId.UNIPAY:
			return new UnipayChannel();
		// An unknown id gives null, and initCommonSdk turns that into a failed init.
		default:
			return null;
		}
	}

	public void initCommonSdk(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		// The field is assigned before the null check. An unsupported id therefore drops any
		// adapter set up by an earlier init, and every later call becomes a no-op.
		channel = createChannel(initInfo.getChanleId());
		if (channel == null) {
			// The status is -1 and the message carries the refused id. The adapter's init is never
			// called on this path.
			callBack.onFinish("不支持的渠道 " + initInfo.getChanleId(), -1);
			return;
		}
		// From here the adapter reports the init result itself through the same callback.
		channel.init(activity, initInfo, callBack);
	}

	/**
	 * A login before init, or after a failed init, is ignored and its callback never runs.
	 */
	public void showLoginView(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
		if (channel != null) {
			channel.login(activity, loginInfo, callBack);
		}
	}

	public void showReLogionView(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
		if (channel != null) {
			channel.relogin(activity, loginInfo, callBack);
		}
	}

	/**
	 * Creates the order on a worker thread; with an order id, pays on the main thread, else fails
	 * the charge through the callback.
	 */
	public void showChargeView(final Activity activity, final CommonSdkChargeInfo chargeInfo,
			final CommonSdkCallBack callBack) {
		// The adapter is copied to a local so that the worker thread and the posted pay use the
		// adapter current at call time, even if a later init replaces the field.
		final SdkChannel current = channel;
		if (current == null) {
			return;
		}
		// The order is created off the main thread because adapters may block on a synchronous
		// server request here, as the Meizu adapter does.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String orderId = current.createOrder(chargeInfo, activity);
				// Both null and the literal text "null" count as failure. The Meizu adapter, for
				// example, returns "null" before login and null on a bad server reply.
				if (orderId == null || "null".equals(orderId)) {
					CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
					backInfo.statusCode = -2;
					backInfo.desc = "创建订单失败";
					// This failure callback runs on the worker thread, not on the main thread.
					callBack.onFinish(backInfo.toString(), backInfo.statusCode);
					return;
				}
				// The order id is stored on the charge info because pay reads it from there. The
				// Meizu pay, for example, sends getOrderId as the order.
				chargeInfo.setOrderId(orderId);
				// Pay is posted to the main looper so that the adapter's pay, which may open the
				// channel's pay screen, runs on the UI thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						current.pay(activity, chargeInfo, callBack);
					}
				});
			}
		}).start();
	}

	/**
	 * Role data sent before init is dropped without notice.
	 */
	public void sendExtendData(Activity activity, CommonSdkExtendData extendData) {
		if (channel != null) {
			channel.submitExtendData(activity, extendData);
		}
	}

	/**
	 * Whether the callback ever runs is up to the adapter. The Meizu adapter, for one, only stores
	 * it.
	 */
	public void ShowExitView(Activity activity, CommonSdkCallBack callBack) {
		if (channel != null) {
			channel.exit(activity, callBack);
		}
	}

	public void DoRelease(Activity activity) {
		if (channel != null) {
			channel.destroy(activity);
		}
	}

	public void controlFlowView(Activity activity, boolean show) {
		if (channel != null) {
			channel.showFlowView(activity, show);
		}
	}

	/**
	 * Calling this before init loses the listener, because channel is still null. A later re-init
	 * also builds a new adapter that does not have it.
	 */
	public void setCommonReloginLisentener(CommonSdkCallBack callBack) {
		if (channel != null) {
			channel.setAccountSwitchCallBack(callBack);
		}
	}

	/**
	 * Passes the request to the adapter's getUserInfo. The callback is called only if the adapter
	 * chooses to call it.
	 */
	public void getAdultInfo(Activity activity, CommonSdkCallBack callBack) {
		if (channel != null) {
			channel.getUserInfo(activity, callBack);
		}
	}
}
