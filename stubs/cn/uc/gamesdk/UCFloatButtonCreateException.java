package cn.uc.gamesdk;

/** Stand-in: thrown by the UC SDK when the float button cannot be created. */
public class UCFloatButtonCreateException extends Exception {
	public UCFloatButtonCreateException() {
		super("float button is not created before init");
	}
}
