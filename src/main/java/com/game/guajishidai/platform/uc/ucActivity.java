/*
 * Game activity for this platform build. It sets the game config in its constructor and switches
 * the SDK manager's flow view on in onResume and off in onPause.
 */
package com.game.guajishidai.platform.uc;

import android.os.Bundle;

import cn.draritro.commonsdk.CommonSdkManger;

import com.nuclear.gjwow.GameActivity;
import com.nuclear.gjwow.GameConfig;

public class ucActivity extends GameActivity {
	public ucActivity() {
		// mGameCfg is set here so it is already in place before onCreate is called.
		mGameCfg = new GameConfig(this, 10);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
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
