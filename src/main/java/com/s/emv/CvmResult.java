package com.s.emv;

/** The cardholder verification the kernel asks for; its code is the value of the CVM result tag. */
public enum CvmResult {
	CVM_NOT_REQUIRED,
	SIGNATURE,
	ONLINE_PIN,
	CVM_DECLINED;

	static int flowSeed = 1;
	static int flowCounter;

	final byte code = (byte) ordinal();
}
