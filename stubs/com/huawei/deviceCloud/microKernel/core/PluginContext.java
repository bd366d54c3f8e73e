package com.huawei.deviceCloud.microKernel.core;

import java.util.ArrayList;
import java.util.List;

import com.android.huawei.pay.plugin.IHuaweiPay;

/** Stand-in for the services a loaded Huawei plug-in offers; the pay plug-in offers "HuaweiPayApk". */
public class PluginContext {
	private final MicroKernelFramework framework;

	PluginContext(MicroKernelFramework framework) {
		this.framework = framework;
	}

	public List<Object> getService(String name) {
		List<Object> services = new ArrayList<Object>();
		if ("HuaweiPayApk".equals(name) && framework.isLoaded("HuaweiPaySDK")) {
			services.add(new IHuaweiPay());
		}
		return services;
	}
}
