package com.huawei.deviceCloud.microKernel.core;

/** Stand-in for the Huawei micro-kernel's plug-in check listener. */
public interface IPluginCheckListener {
	/** The check of a plug-in ended; updated says a new version is installed and may be loaded. */
	void onChecked(String pluginName, boolean updated);
}
