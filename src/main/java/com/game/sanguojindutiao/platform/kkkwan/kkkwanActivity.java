/*
 * Launches the game for this platform with a GameConfig built from value 1, showing the SDK's
 * floating view while the activity is resumed and hiding it on pause.
 */
package com.game.sanguojindutiao.platform.kkkwan;

import android.os.Bundle;

import cn.draritro.commonsdk.CommonSdkManger;

import com.nuclear.gjwow.GameActivity;
import com.nuclear.gjwow.GameConfig;

public class kkkwanActivity extends GameActivity {
	
	public kkkwanActivity() {
		super();
		
		mGameCfg = new GameConfig(this, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Shown only after the base resume has finished, and hidden again in onPause.
		CommonSdkManger.getInstance().controlFlowView(this, true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonSdkManger.getInstance().controlFlowView(this, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
