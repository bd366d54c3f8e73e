/*
 * Stand-in for MSDK's crash reporter native library (libNativeRQD.so). TencentSdkAdapter only
 * loads it; nothing in the game calls into it. The build compiles it for this machine.
 */
int nativerqd_standin_loaded(void) {
	return 1;
}
