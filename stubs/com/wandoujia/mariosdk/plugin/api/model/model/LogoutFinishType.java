package com.wandoujia.mariosdk.plugin.api.model.model;

/** Stand-in for Wandoujia's logout outcomes. */
public enum LogoutFinishType {
	LOGOUT_SUCCESS, LOGOUT_FAIL
}
