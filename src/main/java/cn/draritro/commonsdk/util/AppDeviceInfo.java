/*
 * Reads app settings from the running package's manifest meta-data and collects device details for
 * the SDK. Most readers repeat one pattern: get the PackageManager, load the app's ApplicationInfo
 * with GET_META_DATA, read keys from its Bundle, and print the error on NameNotFoundException,
 * then return a default. Missing keys follow Bundle rules: getInt gives 0 and getString gives
 * null, so results built by string concatenation can read "0" or the text "null". Most device
 * methods wrap their system-service lookup in a catch-all and fall back to a fixed value. No
 * method reads or writes shared state, so they can be called in any order.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppDeviceInfo {

	public static boolean enabled = true;

	/**
	 * Appends the int value to an empty string, so an absent or non-int key gives "0"; the result
	 * stays "" only when the package lookup fails.
	 */
	public static String getServerSeqNumStr(Context ctx) {
		String result = "";
		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result += metaData.getInt("3KWAN_serverSeqNum");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns id, key and game name in that order. Slot 0 is built by concatenation and is never
	 * null after a successful lookup, while the other two are null when their keys are absent; all
	 * three stay null if the package lookup fails.
	 */
	public static String[] getGameAppInfo(Context ctx) {
		String[] result = new String[3];

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result[0] = "" + metaData.getString("3KWAN_AppID");
			result[1] = metaData.getString("3KWAN_Appkey");
			result[2] = metaData.getString("3KWAN_GAMENAME");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Resolves an app id by trying a chain of meta-data keys and keeping the first non-empty
	 * value. The main key may be stored as a number or as text, so it is read as an int first and
	 * re-read as text when that gives "0". Two literal prefixes are then stripped, and one last
	 * key is tried only if the value is still empty. Returns "" when no key matches, and may
	 * return null when a text read meets a non-text value.
	 */
	public static String getAppId(Context ctx) {
		String appID = "";
		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();

		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;
			if(metaData.containsKey("3KWAN_AppID")){
				//如果可以匹配到int
				try{
					// Bundle.getInt returns its default of 0 instead of throwing when the stored
					// value is text, so a text id arrives here as "0".
					appID = ""+metaData.getInt("3KWAN_AppID");
				}catch (Exception e){

				}
				//如果appid为空，或者为0，证明是string类型的appid
				if(TextUtils.isEmpty(appID) || appID.equals("0")){
					// Example: a value stored as the text "x42" reads as int 0, so appID becomes
					// "0" and is replaced here by "x42". A number stored as 0 gives null here,
					// because getString returns null for a non-text value.
					appID = metaData.getString("3KWAN_AppID");
				}

			}

			// Each fallback runs only while appID is still empty or null, so these blocks run in
			// priority order and the earliest key that yields a value wins.
			if (TextUtils.isEmpty(appID)) {
				if(metaData.containsKey("QHOPENSDK_APPID")){
					appID = ""+metaData.getInt("QHOPENSDK_APPID");
				}
			}

			if (TextUtils.isEmpty(appID)) {
				if(metaData.containsKey("lenovo.open.appid")){
					appID = metaData.getString("lenovo.open.appid");
				}
			}

			if (TextUtils.isEmpty(appID)) {
				if(metaData.containsKey("yayawan_game_id")){
					appID = metaData.getString("yayawan_game_id");
				}
			}

			if (TextUtils.isEmpty(appID)) {
				if(metaData.containsKey("ANFAN_VID")){
					appID = ""+metaData.getInt("ANFAN_VID");
				}
			}

			if (TextUtils.isEmpty(appID)) {

				if(metaData.containsKey("HDAppId")){
					appID =  ""+metaData.getInt("HDAppId");
				}
			}

			if (TextUtils.isEmpty(appID)) {
				if(metaData.containsKey("3KWAN_Appkey")){
					appID =  metaData.getString("3KWAN_Appkey");
				}
			}

			// Stripping runs after the earlier fallbacks but before the last one, so a value that
			// is only a prefix becomes "" and lets the final key apply. The null checks are needed
			// because a text read above can leave appID null.
			if (appID != null && appID.contains("tencent")) {
				appID = appID.replace("tencent", "");
			}
			if (appID != null && appID.contains("yaya")) {
				appID = appID.replace("yaya", "");
			}

			if (TextUtils.isEmpty(appID)) {
				if(metaData.containsKey("GAME_ID")){
					appID = ""+metaData.getInt("GAME_ID");
				}
			}

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return appID;
	}

	/**
	 * Returns the int value, or 0 when the key is absent, not an int, or the package cannot be
	 * found.
	 */
	public static int getCpId(Context ctx) {
		int result = 0;
		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			if(metaData.containsKey("3KWAN_CPID")){
				result = metaData.getInt("3KWAN_CPID");
			}

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Reads the same key as getCpId but as text, so only a text value gives a real result; an
	 * absent key leaves "".
	 */
	public static String getCpIdStr(Context ctx) {
		String result = "";
		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			if(metaData.containsKey("3KWAN_CPID")){
				result += metaData.getString("3KWAN_CPID");

			}

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the four values only when all four keys are present, and null otherwise. A failed
	 * package lookup also gives null, so callers cannot tell the two cases apart.
	 */
	public static String[] getHuaweiConfig(Context ctx) {
		//获取华为appid
		//首先判断是否接入了华为接口
		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			if(metaData.containsKey("HUAWEI_UID") && metaData.containsKey("HUAWEI_CPID") && metaData.containsKey("HUAWEI_RSA_PRIVATE") && metaData.containsKey("HUAWEI_BUOY_PRIVATEKEY")){
				String[] result = new String[4];
				result[0] = ""+metaData.getString("HUAWEI_UID");
				result[1] = ""+metaData.getString("HUAWEI_CPID");
				result[2] = ""+metaData.getString("HUAWEI_RSA_PRIVATE");
				result[3] = ""+metaData.getString("HUAWEI_BUOY_PRIVATEKEY");

				return result;
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}


	/**
	 * Each slot is built by concatenation, so none is null after a successful lookup. Unlike
	 * several readers here, a failed package lookup returns null rather than an empty array.
	 */
	public static String[] getJodoPayConfig(Context ctx){
		String[] result = new String[3];
		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;
			//cpid
			result[0] = ""+metaData.getString("JODO_PAYSDK_CPID");

			//gameid
			result[1] = ""+metaData.getString("JODO_PAYSDK_GAMEID");

			//渠道号
			result[2] = ""+metaData.getString("JODO_PAYSDK_CHANNEL");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Returns Build.MODEL, or "" if reading it throws.
	 */
	public static String getDeviceModel() {
		String result = "";

		try {
			result = android.os.Build.MODEL;// 手机型号
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 获取运营商类型
	 *
	 * @return
	 */
	public static String getOperatorType(Context context) {
		// Maps the SIM operator code to "1", "2" or "3" for the listed codes. Any other code, an
		// empty code, or any exception (a null code included, through length()) leaves "4".
		String type = "4";

		try {

			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String iNumeric = telephonyManager.getSimOperator();

			Logger.log("iNumeric " + iNumeric);

			if (iNumeric.length() > 0) {
				if (iNumeric.equals("46000") || iNumeric.equals("46002")
						|| iNumeric.equals("46007")) {
					Logger.log("中国移动");
					type = "1";
				} else if (iNumeric.equals("46001")) {
					Logger.log("中国联通");
					type = "2";
				} else if (iNumeric.equals("46003")) {
					Logger.log("中国电信");
					type = "3";
				} else {
					Logger.log("其他手机");
					type = "4";
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return type;
	}

	/**
	 * @param activity
	 * @return String数组为mm应用的Appid和Appkey
	 */
	public static String[] getMmConfig(Activity activity) {
		// Slot 0 is built by concatenation and is never null after a successful lookup. Slot 1 is
		// null when its key is absent or the lookup fails.
		String[] result = new String[2];
		// 1.拿到上下文的包管理者
		PackageManager pm = activity.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result[0] = "" + metaData.getString("MM_AppID");
			result[1] = metaData.getString("MM_Appkey");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * Joins model, MAC address and IMEI before hashing, so the id changes if any of the three
	 * changes. A null part is joined as the text "null". Returns "" if building the id throws.
	 */
	public static String getDeviceUniqueId(Context context) {
		String result = "";

		try {
			result = HashUtil.hash(getDeviceModel() + getMacAddress(context)
					+ getImei(context));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns the three values with a fixed number of leading characters cut from each (6, 10 and
	 * 11), or null if any value is empty. Example: an appId value "abcdef123" becomes "123". Each
	 * value must be at least as long as its cut, since substring throws
	 * StringIndexOutOfBoundsException and only NameNotFoundException is caught.
	 */
	public static String[] getMerchantConfig(Activity activity) {
		String[] result = new String[3];
		// 1.拿到上下文的包管理者
		PackageManager pm = activity.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;

			result[0] = metaData.getString("appId");
			result[1] = metaData.getString("channelId");
			result[2] = metaData.getString("merchantId");

			if (TextUtils.isEmpty(result[0])
					|| TextUtils.isEmpty(result[1])
					|| TextUtils.isEmpty(result[2])) {
				result = null;
			} else {

				result[0] = result[0].substring(6, result[0].length());
				result[1] = result[1].substring(10, result[1].length());
				result[2] = result[2].substring(11, result[2].length());

			}

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Wifi情况下获取mac地址
	 *
	 * @param context
	 * @return
	 */
	public static String getMacAddress(Context context) {
		// Returns what WifiInfo reports; any exception while getting the service or connection
		// info leaves "".
		String result = "";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			result = wifiInfo.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取手机的IMEI
	 *
	 * @param ctx
	 * @return
	 */
	public static String getImei(Context ctx) {
		// Returns the telephony device id, or "" when the lookup throws, for example a
		// SecurityException when phone-state permission is missing.
		String result = "";

		try {
			TelephonyManager telephonyManager = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			result = telephonyManager.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 获取当前网络类型
	 *
	 * @param context
	 * @return
	 */
	public static String getNetworkType(Context context) {
		// Returns "1" for the listed mobile subtypes, "2" for any other mobile subtype, "3" for
		// Wi-Fi, and "4" when neither is up or any lookup throws.
		String type = "4";

		try {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// Mobile is checked first, so it wins when both are up.
			State mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
			State wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

			if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
				// The subtype comes from the active network, not from the mobile NetworkInfo whose
				// state was read above.
				switch (conn.getActiveNetworkInfo().getSubtype()) {
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_UMTS:
						type = "1";
						break;
					default:
						type = "2";
						break;
				}
			} else if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
				type = "3";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return type;
	}


	/**
	 * Gives the width and height in pixels of the default display in its current orientation.
	 * Nothing is caught here, so a failure reaches the caller.
	 */
	public static int[] getScreenSize(Context ctx) {
		int[] result = new int[2];
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(metrics);
		result[0] = metrics.widthPixels;
		result[1] = metrics.heightPixels;

		return result;
	}

	public static String getScreenResolution(Context ctx) {
		String result = "";
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(metrics);

		int w_screen = metrics.widthPixels;
		int h_screen = metrics.heightPixels;

		// Puts the longer side first so the text does not depend on orientation. For example, 1080
		// wide by 1920 high gives "1920x1080". Equal sides take the else branch with the same
		// result.
		if (h_screen < w_screen) {
			result += w_screen + "x" + h_screen;
		} else {
			result += h_screen + "x" + w_screen;
		}
		return result;
	}

	public static String getBrandModel(Context ctx) {
		// Joins brand and model with a single space between them.
		StringBuffer result = new StringBuffer();

		result.append(Build.BRAND).append(" ").append(Build.MODEL).toString();
		return result.toString();
	}

	/**
	 * 获取经纬度
	 *
	 * @param context
	 * @return
	 */
	public static String getLocation(Context context) {
		// Stays "0,0" when LocationUtil returns no location, so callers cannot tell a missing fix
		// from a real position at 0,0.
		String result = "0,0";

		Location location = LocationUtil.getLocation(context);
		if (location != null) {
			result = location.getLatitude() + "," + location.getLongitude();
		}
		return result;

	}

	/**
	 * Returns "" when there is no PackageManager and null when the package cannot be found. A null
	 * versionName comes back as the text "null".
	 */
	public static String getVersionName(Context ctx) {
		PackageManager pm = ctx.getPackageManager();

		if (pm == null) {
			return "";
		}
		try {

			PackageInfo info = pm.getPackageInfo(ctx.getPackageName(), 0);
			String versionName = "" + info.versionName;

			Logger.logWithTag(versionName, "game version");
			return versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Gives the id only when it is stored as a number; a text value or an absent key reads as 0.
	 */
	public static int getAppIdInt(Context ctx) {
		int result = 0;

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;
			if (metaData.containsKey("3KWAN_AppID")) {
				result = metaData.getInt("3KWAN_AppID");

			}

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Text counterpart of getAppIdInt: a numeric value or an absent key gives null.
	 */
	public static String getAppIdString(Context ctx) {
		String result = "";
		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result = metaData.getString("3KWAN_AppID");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 0 when the key is absent, not an int, or the package lookup fails.
	 */
	public static int getChannelId(Context ctx) {
		int result = 0;

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			if (metaData.containsKey("3KWAN_ChanleId")) {
				result = metaData.getInt("3KWAN_ChanleId");
			}

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Null when the key is absent or not text; "" only when the package lookup fails.
	 */
	public static String getAppKey(Context ctx) {
		String result = "";

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;
			result = metaData.getString("3KWAN_Appkey");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Null when the key is absent or not text; "" only when the package lookup fails.
	 */
	public static String getGameName(Context ctx) {
		String result = "";

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result = metaData.getString("3KWAN_GAMENAME");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * An absent or non-int key gives "0" through the concatenation.
	 */
	public static String getGameId(Context ctx) {
		String result = "";

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result += metaData.getInt("3KWAN_GAMEID");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns null only when the package lookup fails. The id is read as an int, so an absent or
	 * text id shows as "0".
	 */
	public static String[] getAppIdAndKey(Context ctx) {
		String[] result = new String[2];

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result[0] = "" + metaData.getInt("3KWAN_AppID");
			result[1] = metaData.getString("3KWAN_Appkey");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Slot 0 is never null after a successful lookup, while slot 1 is null when its key is absent.
	 */
	public static String[] getChargeConfig(Context ctx) {
		String[] result = new String[2];

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result[0] = "" + metaData.getString("3KWAN_AppChargeID");
			result[1] = metaData.getString("3KWAN_AppChargekey");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Reads the id as text, so a numeric id gives null in slot 0. Compare getAppIdAndKey, which
	 * reads the same key as an int.
	 */
	public static String[] getAppCredentials(Context ctx) {
		String[] result = new String[2];

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result[0] = metaData.getString("3KWAN_AppID");
			result[1] = metaData.getString("3KWAN_Appkey");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Returns null unless both keys are present and the package lookup succeeds.
	 */
	public static String[] getUucunConfig(Context ctx) {
		String[] result = new String[2];

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			if(metaData.containsKey("UUCUN_APPKEY") && metaData.containsKey("UUCUN_CHANNELID")) {
				result[0] = metaData.getString("UUCUN_APPKEY");
				result[1] = metaData.getString("UUCUN_CHANNELID");
			}else{
				return null;
			}

		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Slots 0, 2 and 3 are ints rendered as text and read "0" when absent. Slot 1 is null when its
	 * key is absent.
	 */
	public static String[] getFullConfig(Context ctx) {
		String[] result = new String[4];

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result[0] = "" + metaData.getInt("3KWAN_AppID");
			result[1] = metaData.getString("3KWAN_Appkey");
			result[2] = "" + metaData.getInt("3KWAN_MERCHANTID");
			result[3] = "" + metaData.getInt("3KWAN_serverSeqNum");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Null when the key is absent or not text, or when the package lookup fails.
	 */
	public static String getLenovoAppId(Context ctx) {
		String appID = null;
		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();

		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;
			appID = metaData.getString("lenovo.open.appid");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return appID;
	}

	/**
	 * 获取 原生包得appID和服务器上得serverSeqNum 的固定顺序组合
	 *
	 * @param mContext
	 * @return
	 */
	public static String[] getAppIdAndSeqNum(Context mContext) {
		// Both values are ints rendered as text, "0" when absent. Null is returned only when the
		// package lookup fails.
		String[] result = new String[2];
		// 1.拿到上下文的包管理者
		PackageManager pm = mContext.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(
					mContext.getPackageName(), PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result[0] = metaData.getInt("3KWAN_AppID") + "";
			result[1] = metaData.getInt("3KWAN_serverSeqNum") + "";

		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * 0 when the key is absent, not an int, or the package lookup fails.
	 */
	public static int getServerSeqNum(Context ctx) {
		int result = 0;

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result = metaData.getInt("3KWAN_serverSeqNum");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 获取支付SDK登录页面上配置的参数
	 *
	 * @param context
	 * @return
	 */
	public static Integer[] getLoginActivityConfig(Context context) {
		// Reads meta-data declared on one named activity rather than on the application. If that
		// component is not found, NameNotFoundException makes the method return null. Absent keys
		// give 0, boxed into the Integer slots.
		Integer[] result = new Integer[4];

		try {
			ActivityInfo info = context.getPackageManager().getActivityInfo(
					new ComponentName(context.getPackageName(),
							"com.sjwyx.app.paysdk.ui.LoginActivity"),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			result[0] = metaData.getInt("cpid");
			result[1] = metaData.getInt("gameid");
			result[2] = metaData.getInt("channelid");
			result[3] = metaData.getInt("gameedition");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	//获取appid，带替换的key  腾讯游戏tencent
	public static String getAppIdWithoutPrefix(Context ctx) {
		// Strips only one literal prefix, unlike getAppId, and returns "" when the key is absent
		// or the package lookup fails.
		String result = "";
		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle metaData = info.metaData;

			// A numeric id is stored as a number, a prefixed one as text.
			Object appId = metaData.get("3KWAN_AppID");
			if (appId != null) {
				// Because toString works for either stored type, a number 1001 becomes "1001" and
				// a text value keeps its digits once the prefix is removed.
				result += appId.toString().replace("tencent", "");
			}

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

}
