package com.nuclear.gjwow;

/** Stand-in for the game engine's configuration of one game build. */
public class GameConfig {
	public final GameActivity activity;
	public final int platform_type;

	public GameConfig(GameActivity activity, int platformType) {
		this.activity = activity;
		this.platform_type = platformType;
	}
}
