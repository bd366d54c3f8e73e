package com.gionee.gsp;

/** Stand-in for the Gionee SDK's float box positions. */
public enum GnEFloatingBoxPositionModel {
	LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
}
