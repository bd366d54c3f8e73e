package cn.uc.gamesdk;

/** Stand-in for the UC SDK's login screen modes. */
public enum UCLoginFaceType {
	DEFAULT, USE_WIDGET
}
