package cn.draritro.commonsdk.api;

/**
 * The one callback of the common SDK: a result text (usually JSON) and a status code.
 */
public interface CommonSdkCallBack {
	/**
	 * In the shown adapters, 0 is success, and negative codes such as -1 and -2 mark failures.
	 */
	void onFinish(String result, int statusCode);
}
