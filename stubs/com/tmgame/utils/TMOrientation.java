package com.tmgame.utils;

/** Stand-in for the TianWan SDK's screen orientations. */
public enum TMOrientation {
	PORTRAIT, LANDSCAPE
}
