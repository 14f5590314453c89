/*
 * Holds a single public static array of six identical fill bytes.
 */
package com.s.constants;

/**
 * Contains fill bytes
 *
 */
public final class FillBytes {
	public static final byte[] fill = new byte[]{
			(byte)0x99,
			(byte)0x99,
			(byte)0x99,
			(byte)0x99,
			(byte)0x99,
			(byte)0x99,
	};
}
