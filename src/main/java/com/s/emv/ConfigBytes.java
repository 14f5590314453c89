package com.s.emv;

/**
 * The config bytes.
 */
public final class ConfigBytes {

    /**
     * The prefix byte array
     */
    private static final byte[] prefix = new byte[]{0x02, 0x20};

	/**
	 * provides prefix
	 * 
	 * @return get prefix byte array
	 */
	public static byte[] getPrefix() {
		// The shared array itself is returned, so any write to it changes the prefix for every
		// caller.
		return prefix;
	}
}
