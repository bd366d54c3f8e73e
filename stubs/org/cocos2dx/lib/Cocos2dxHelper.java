package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Cocos2d-x helper: the server the player chose and the game's stored values.
 */
public class Cocos2dxHelper {
	public static int serverId = 1;
	public static final Map<String, String> values = new HashMap<String, String>();

	static {
		values.put("serverName", "server1");
	}

	public static int nativeGetServerId() {
		return serverId;
	}

	/**
	 * Reads values; Cocos2d-x reads preferences.
	 */
	public static String getStringForKey(String key, String defaultValue) {
		String value = values.get(key);
		return value != null ? value : defaultValue;
	}
}
