package cn.uc.gamesdk;

/** Stand-in for the UC game SDK's listener: a result code and its data. */
public interface UCCallbackListener {
	void callback(int code, Object data);
}
