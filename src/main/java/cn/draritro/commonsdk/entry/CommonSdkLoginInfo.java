package cn.draritro.commonsdk.entry;

/**
 * Login parameters handed to a channel; the game passes none (null), and no channel reads any.
 */
public class CommonSdkLoginInfo {
}
