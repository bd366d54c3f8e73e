package com.wandoujia.mariosdk.plugin.api.model.model;

/** Stand-in for Wandoujia's login outcomes. */
public enum LoginFinishType {
	LOGIN, CANCEL
}
