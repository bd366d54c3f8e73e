package com.huawei.deviceCloud.microKernel.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.huawei.gamebox.buoy.sdk.IBuoyOpenSDK;
import com.huawei.hwid.openapi.out.microkernel.IHwIDOpenSDK;

/**
 * Stand-in for the Huawei micro-kernel that loads the HUAWEI ID ("hwIDOpenSDK"), float buoy
 * ("BuoyOpenSDK") and pay ("HuaweiPaySDK") plug-ins: a plug-in's service is there once it is
 * loaded; a check reports each plug-in as freshly installed until it is loaded.
 */
public class MicroKernelFramework {
	private static MicroKernelFramework instance;
	private final Map<String, Object> loaded = new HashMap<String, Object>();
	public boolean started;

	public static synchronized MicroKernelFramework getInstance(Context context) {
		if (instance == null) {
			instance = new MicroKernelFramework();
		}
		return instance;
	}

	public void start() {
		started = true;
	}

	public void checkSinglePlugin(String pluginName, IPluginCheckListener listener) {
		listener.onChecked(pluginName, !loaded.containsKey(pluginName));
	}

	public void loadPlugin(String pluginName) {
		if (loaded.containsKey(pluginName)) {
			return;
		}
		if ("hwIDOpenSDK".equals(pluginName)) {
			loaded.put(pluginName, new IHwIDOpenSDK());
		} else if ("BuoyOpenSDK".equals(pluginName)) {
			loaded.put(pluginName, new IBuoyOpenSDK());
		} else if ("HuaweiPaySDK".equals(pluginName)) {
			loaded.put(pluginName, new IHuaweiPay());
		}
	}

	boolean isLoaded(String pluginName) {
		return loaded.containsKey(pluginName);
	}

	public List<Object> getService(String pluginName) {
		List<Object> services = new ArrayList<Object>();
		if (loaded.containsKey(pluginName)) {
			services.add(loaded.get(pluginName));
		}
		return services;
	}

	public PluginContext getPluginContext() {
		return new PluginContext(this);
	}
}
