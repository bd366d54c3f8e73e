package com.wandoujia.mariosdk.plugin.api.model.model;

/** Stand-in for the signed-in Wandoujia player. */
public class WandouPlayer {
	private final String id;
	private final String nick;
	private final String avatar;

	public WandouPlayer(String id, String nick, String avatar) {
		this.id = id;
		this.nick = nick;
		this.avatar = avatar;
	}

	public String getId() {
		return id;
	}

	public String getNick() {
		return nick;
	}

	public String getAvatar() {
		return avatar;
	}
}
