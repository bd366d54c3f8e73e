package cn.draritro.commonsdk.entry;

/**
 * What the game gives the common SDK at init.
 */
public class CommonSdkInitInfo {
	private int chanleId;
	/** Floating view anchor, 0 to 7. */
	private int location;
	private boolean landScape;
	/** Game currency per yuan; 0 when the game has none. */
	private int rate;
	private String productName;
	private boolean mMPay;
	/** -1: no 3k from-id given, so the app's channel id is used. */
	private int fromId3k = -1;

	public int getChanleId() {
		return chanleId;
	}

	public void setChanleId(int chanleId) {
		this.chanleId = chanleId;
	}

	public int getLocation() {
		return location;
	}

	/**
	 * No range check is made; values outside 1 to 7 leave the UC float button where it was.
	 */
	public void setLocation(int location) {
		this.location = location;
	}

	public boolean isLandScape() {
		return landScape;
	}

	public void setLandScape(boolean landScape) {
		this.landScape = landScape;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public boolean isMMPay() {
		return mMPay;
	}

	public void setMMPay(boolean mMPay) {
		this.mMPay = mMPay;
	}

	public int getFromId3k() {
		return fromId3k;
	}
}
