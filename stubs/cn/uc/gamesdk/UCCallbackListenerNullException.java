package cn.uc.gamesdk;

/** Stand-in: thrown by the UC SDK when a required listener is null. */
public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException() {
		super("callback listener is null");
	}
}
