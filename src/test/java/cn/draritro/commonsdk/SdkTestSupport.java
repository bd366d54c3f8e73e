package cn.draritro.commonsdk;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import standin.PlatformServer;
import standin.StandInAccount;

/** Starts the platform server stand-in on the configured address and waits for async work. */
public final class SdkTestSupport {
	private SdkTestSupport() {
	}

	/**
	 * Read from the manifest meta-data. getString gives null for a missing key.
	 */
	public static String serverUrl() throws PackageManager.NameNotFoundException {
		return metaData("3KWAN_ServerUrl");
	}

	public static String metaData(String key) throws PackageManager.NameNotFoundException {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getApplicationInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_META_DATA)
				.metaData.getString(key);
	}

	/** Fails unless sign is the SHA1withRSA sign of text by the Base64 PKCS#8 private key, checked with its public half. */
	public static void assertSignedBy(String privateKey, String text, String sign) throws Exception {
		KeyFactory rsa = KeyFactory.getInstance("RSA");
		// Only a CRT private key carries the public exponent, so the public half is rebuilt from
		// it. A key without CRT fields fails this cast.
		RSAPrivateCrtKey key = (RSAPrivateCrtKey) rsa.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(rsa.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
		verifier.update(text.getBytes("UTF-8"));
		// A null sign fails the assertion instead of throwing inside the decoder.
		assertTrue("the sign does not verify", sign != null && verifier.verify(Base64.getDecoder().decode(sign)));
	}

	/** A fresh server, the default stand-in account and unpaid billing. */
	public static void startServer() throws Exception {
		// Reset before every start, so one test's account or paid and token flags do not leak into
		// the next.
		StandInAccount.set("10001", "player");
		StandInAccount.answerPaid(false);
		StandInAccount.refuseTokens(false);
		PlatformServer.start(serverUrl());
	}

	/** Sets a string meta-data value for this test, as another channel build's manifest has it. */
	public static void setMetaData(String key, String value) {
		manifestMetaData().putString(key, value);
	}

	/** This test's manifest meta-data, to change as another channel build's manifest has it. */
	public static Bundle manifestMetaData() {
		// Edits the package info the package manager hands out, so metaData() and the SDK see the
		// change without another manifest.
		String name = RuntimeEnvironment.getApplication().getPackageName();
		return shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name)
				.applicationInfo.metaData;
	}

	public static Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Runs main-thread work until the condition holds, failing after five seconds. */
	public static void await(BooleanSupplier condition) {
		// The deadline is wall-clock, 5000 ms from now. A condition already true returns at once
		// without running the looper.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Callbacks posted from background threads land on the main looper and only run when
			// it is idled here. The sleep gives those threads time to post.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt fails the test instead of being swallowed and looping on.
				throw new AssertionError(e);
			}
		}
	}

	public static CommonSdkInitInfo initInfo(int chanleId) {
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setChanleId(chanleId);
		info.setRate(10);
		info.setProductName("元宝");
		return info;
	}

	public static CommonSdkChargeInfo chargeInfo(int amount) {
		CommonSdkChargeInfo info = new CommonSdkChargeInfo();
		// Amount is in hundredths: 600 reaches the pay views as 6 or "6.00", and 1000 at rate 10
		// as 100 units.
		info.setAmount(amount);
		info.setRate(10);
		info.setProductName("元宝");
		info.setProductId("p1");
		info.setServerId("1");
		info.setServerName("s1");
		info.setRoleId("r1");
		info.setRoleName("hero");
		info.setRoleLevel("10");
		// Joins role id, role name, product id and server id. Channel tests expect this exact
		// string back from the pay view.
		info.setCallBackInfo("r1,hero,p1,1");
		return info;
	}

	public static CommonSdkExtendData extendData(String roleName) {
		CommonSdkExtendData data = new CommonSdkExtendData();
		data.setRoleId("r1");
		data.setRoleName(roleName);
		data.setRoleLevel("10");
		data.setServceId("1");
		data.setServceName("s1");
		return data;
	}

	/** Remembers the last answer of a callback. */
	public static class Answer implements CommonSdkCallBack {
		public volatile String text;
		public volatile Integer code;
		public volatile int count;

		@Override
		public void onFinish(String paramObject, int paramInt) {
			text = paramObject;
			code = paramInt;
			count++;
		}

		/**
		 * code stays null until the first callback, so 0 or a negative code still counts as
		 * answered.
		 */
		public boolean answered() {
			return code != null;
		}
	}
}
