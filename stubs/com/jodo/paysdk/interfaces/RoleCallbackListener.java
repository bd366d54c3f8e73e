package com.jodo.paysdk.interfaces;

/** Stand-in for the Jodo pay SDK's role listener: 0 when the role was taken. */
public interface RoleCallbackListener {
	void onRoleLoaded(int code, String msg);
}
