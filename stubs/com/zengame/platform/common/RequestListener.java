package com.zengame.platform.common;

import com.zengame.platform.exception.ZenException;

/** Stand-in for the ZenGame SDK's request listener. */
public interface RequestListener {
	void onComplete(String result);

	void onError(ZenException e);
}
