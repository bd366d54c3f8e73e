package cn.uc.gamesdk.info;

/** Stand-in for the UC SDK's feature switches (pay history, logout). */
public class FeatureSwitch {
	public final boolean payHistory;
	public final boolean logout;

	public FeatureSwitch(boolean payHistory, boolean logout) {
		this.payHistory = payHistory;
		this.logout = logout;
	}
}
