package com.nuclear;

import android.graphics.Bitmap;

/** Stand-in for the game engine's platform and game data. */
public class PlatformAndGameInfo {

	/** The prefix the game puts before a platform's uids, by platform type. */
	public static String getPlatformShort(int platformType) {
		switch (platformType) {
		case 1:
			return "kkk_";
		case 2:
			return "360_";
		case 3:
			return "oppo_";
		case 4:
			return "bd_";
		case 5:
			return "hw_";
		case 6:
			return "jl_";
		case 7:
			return "mi_";
		case 8:
			return "qq_";
		case 9:
			return "wdj_";
		case 10:
			return "uc_";
		default:
			return "";
		}
	}

	public static class GameInfo {
		public int platform_type;
		public int use_platform_sdk_type;
		public int debug_mode;
	}

	public static class LoginInfo {
		public int login_result;
		public String account_uid_str;
		public String account_uid;
		public String account_user_name;
		public String account_nick_name;
		public String login_session;
	}

	public static class PayInfo {
		public double price;
		public String product_id;
		public int result;
	}

	public static class PlayInfo {
		public String roleId;
		public String roleName;
		public String roleLevel;
		public String serverId;
		public String serverName;
	}

	public static class ExtraPlayInfo {
		public String roleLevel;
		public String sum;
		public String guildName;
		public String vipLevel;
	}

	public static class VersionInfo {
		public int update_info;
	}

	public static class ShareInfo {
		public Bitmap bitmap;
		public String img_path;
	}
}
