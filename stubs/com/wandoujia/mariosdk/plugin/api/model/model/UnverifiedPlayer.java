package com.wandoujia.mariosdk.plugin.api.model.model;

/** Stand-in for the Wandoujia player a login answers, before the server verifies its token. */
public class UnverifiedPlayer {
	public final String id;
	public final String token;

	public UnverifiedPlayer(String id, String token) {
		this.id = id;
		this.token = token;
	}
}
