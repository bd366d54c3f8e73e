package com.jodo.paysdk.model;

/** Stand-in for the Jodo pay SDK's payment; price is in yuan. */
public class JodoPayInfo {
	public String serverid;
	public String servername;
	public String rolename;
	public int rolelevel;
	public boolean priceFixed;
	public int price;
	public String ext;
	public String cporderid;

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public void setRolelevel(int rolelevel) {
		this.rolelevel = rolelevel;
	}

	public void setPriceFixed(boolean priceFixed) {
		this.priceFixed = priceFixed;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setCporderid(String cporderid) {
		this.cporderid = cporderid;
	}
}
