package com.nuclear;

import android.app.Activity;

/** Stand-in for the game engine's view of its activity. */
public interface IGameActivity {
	Activity getActivity();

	void requestDestroy();
}
