/*
 * Plain mutable holder for a charge outcome; both flags start false until the caller sets them.
 */
package cn.draritro.commonsdk.entry;

public class ChargeResult {
	/** 是否充值成功 */
	public boolean isSuccess;
	/** 是否需要回调 */
	public boolean isNeedCall;
}
