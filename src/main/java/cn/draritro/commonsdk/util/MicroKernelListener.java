package cn.draritro.commonsdk.util;

import com.huawei.deviceCloud.microKernel.core.IPluginCheckListener;
import com.huawei.deviceCloud.microKernel.core.MicroKernelFramework;

/**
 * Loads a Huawei plug-in as soon as its check reports a new version installed.
 */
public class MicroKernelListener implements IPluginCheckListener {
	private final MicroKernelFramework microKernel;

	public MicroKernelListener(MicroKernelFramework microKernel) {
		this.microKernel = microKernel;
	}

	@Override
	public void onChecked(String pluginName, boolean updated) {
		Logger.log("plugin " + pluginName + " checked, updated " + updated);
		// Only a check that reports an update loads the plug-in; any other result is just logged.
		if (updated) {
			microKernel.loadPlugin(pluginName);
		}
	}
}
