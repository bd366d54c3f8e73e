/*
 * Forwards a start-animation outcome to a CommonSdkCallBack, printing and passing the same message
 * with status 1 on cancel, -1 on error and 0 on success.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.yayawan.sdk.callback.YayawanStartAnimationCallback;

final class AnimationCallbackAdapter implements YayawanStartAnimationCallback {
	final CommonSdkCallBack callBack;

	AnimationCallbackAdapter(CommonSdkCallBack back) {
		this.callBack = back;
	}

	public void onCancel() {
		System.out.println("播放动画退出");
		this.callBack.onFinish("播放动画退出", 1);
	}

	public void onError() {
		System.out.println("播放动画错误");
		this.callBack.onFinish("播放动画错误", -1);
	}

	public void onSuccess() {
		System.out.println("播放动画成功");
		this.callBack.onFinish("播放动画成功", 0);
	}
}
