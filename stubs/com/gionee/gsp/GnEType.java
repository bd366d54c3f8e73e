package com.gionee.gsp;

/** Stand-in for the Gionee SDK's app types. */
public enum GnEType {
	GAME, APP
}
