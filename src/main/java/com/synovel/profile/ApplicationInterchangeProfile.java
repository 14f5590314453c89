/*
 * Renders the two profile bytes as a multi-line text report: a heading, then one line per tested
 * flag bit, each saying whether that feature is supported. The line prefixes come from a static
 * As(int) method that DynamicClasses loads at runtime and that is cached in its shared map under a
 * fixed integer key, so only the first lookup loads the class. Any failure is unwrapped and
 * rethrown unchecked.
 */
package com.synovel.profile;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.synovel.loader.DynamicClasses;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The Application Interchange Profile.
 */
public final class ApplicationInterchangeProfile {
	/**
	 * Byte 1 of the AIP.
	 */
	public byte aipFirstByte;
	/**
	 * Byte 2 of the AIP.
	 */
	public byte aipSecondByte;
	
	/**
	 * Constructor.
	 * 
	 * @param aipFirstByte
	 *            Byte 1 of the AIP.
	 * @param aipSecondByte
	 *            Byte 2 of the AIP.
	 */
	public ApplicationInterchangeProfile(byte aipFirstByte, byte aipSecondByte){
		super();
		this.aipFirstByte = aipFirstByte;
		this.aipSecondByte = aipSecondByte;
	}

	@Override
	public final String toString() {
		try {
			StringWriter sw;
			PrintWriter pw;
			String tab;
			sw= new StringWriter();
			pw= new PrintWriter(sw);
			String ret;
			Map<Integer, Object> methodCache;
			// The line prefixes come from a method resolved at runtime and cached
			try {
				// The argument 0 gives the heading's prefix; the flag lines below reuse the prefix
				// from argument 2.
				Object[] args = {0};
				methodCache = DynamicClasses.methodCache;
				Object method = methodCache.get(-998151441);
				if (method == null) {
					method = ((Class) DynamicClasses.loadClass(TextUtils.lastIndexOf("", '0', 0) + 24,
							AndroidCharacter.getMirror('0') + 717, (char) (42727 - KeyEvent.getDeadChar(0, 0))))
							.getMethod("As", int.class);
					methodCache.put(-998151441, method);
				}
				tab = (String) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				// Reflection reports a failure inside As wrapped with the real error as its cause,
				// so the cause is rethrown instead of the wrapper.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			ret = (tab+ "Application Interchange Profile:");
			pw.println(ret);
			try {
				Object[] args = {2};
				Object method = methodCache.get(-998151441);
				if (method == null) {
					method = ((Class) DynamicClasses.loadClass(TextUtils.getCapsMode("", 0, 0) + 23,
							765 - ExpandableListView.getPackedPositionType(0L),
							(char) (TextUtils.getCapsMode("", 0, 0) + 42727))).getMethod("As", int.class);
					methodCache.put(-998151441, method);
				}
				tab = (String) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Each line tests one bit: an aipFirstByte of 0x61 sets 0x40, 0x20 and 0x01, reporting
			// SDA, DDA and CDA supported and the other three not.
			ret = ((tab+ (((aipFirstByte & 0x40) > 0) ? "Static Data Authentication (SDA) supported":"Static Data Authentication (SDA) not supported")));
			pw.println(ret);
			ret = ((tab+ (((aipFirstByte & 0x20) > 0) ? "Dynamic Data Authentication (DDA) supported":"Dynamic Data Authentication (DDA) not supported")));
			pw.println(ret);
			ret = ((tab+ (((aipFirstByte & 0x10) > 0) ? ("Cardholder verification is supported"):"Cardholder verification is not supported")));
			pw.println(ret);
			ret = ((tab+ (((aipFirstByte & 0x08) > 0) ? ("Terminal risk management is to be performed" ):"Terminal risk management does not need to be performed")));
			pw.println(ret);
			ret = ((tab + (((aipFirstByte & 0x04) > 0) ? "Issuer authentication is supported"  :"Issuer authentication is not supported")));
			pw.println(ret);
			ret = ((tab+ (((aipFirstByte & (byte)0x01) == 0x01) ? 
					"Combined Dynamic Data Authentication (CDA) supported":"Combined Dynamic Data Authentication (CDA) not supported")));
			pw.println(ret);
			// The mask (byte)0x80 is -128 after sign extension, so a set bit yields -128 and
			// matches it, while a clear bit yields 0 and picks the magstripe-only text.
			ret = ((tab+ (((aipSecondByte & (byte)0x80) == (byte)0x80) ? 
					"EMV and Magstripe mode is supported":"Magstripe only mode is supported")));
			pw.println(ret);
			ret = ((tab+ (((aipSecondByte & (byte)0x40) > 0) ? 
					"Expresspay Mobile is supported":"Expresspay Mobile is not supported")));
			pw.println(ret);
			ret = ((tab+ (((aipSecondByte & (byte)0x20) > 0) ? 
					"Expresspay Mobile HCE is supported":"Expresspay Mobile HCE is not supported")));
			pw.println(ret);

			return sw.toString();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
		// type only lets callers write throw.
		throw (T) thrown;
	}
}
