package com.nd.commplatform.gc.widget;

import android.content.Context;

/** Stand-in for the 91 platform's float toolbar: records where it sits and whether it shows. */
public class NdToolBar {
	public static NdToolBar last;
	public final int place;
	public boolean shown;
	public boolean recycled;

	private NdToolBar(int place) {
		this.place = place;
	}

	public static NdToolBar create(Context context, int place) {
		last = new NdToolBar(place);
		return last;
	}

	public void show() {
		shown = true;
	}

	public void hide() {
		shown = false;
	}

	public void recycle() {
		shown = false;
		recycled = true;
	}
}
