package com.nd.commplatform;

/** Stand-in for the 91 platform SDK's init listener: 0 when init succeeded. */
public abstract class OnInitCompleteListener {
	protected abstract void onComplete(int code);
}
