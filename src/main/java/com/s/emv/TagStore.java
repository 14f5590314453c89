/*
 * Holds one lazily created, process-wide map from tag names to byte values; TransactionProcessor
 * reads its transaction input from it and writes a default value into it.
 */
package com.s.emv;

import java.util.HashMap;

public final class TagStore {

	/**
	 * flowCounter and flowSeed are advanced on calls and kept in 0..127 by % 128; they hold no tag
	 * data.
	 */
	private static int flowCounter;

	private static int flowSeed;

	private HashMap<String, byte[]> tags;

	private static TagStore instance = null;

	static {
		// 115 % 128 is 115, and 115 % 2 is 1, so the check below does not throw during class
		// initialization.
		flowSeed = 1;
		flowSeed = 115 % 128;
		if (115 % 2 == 0) {
			throw new NullPointerException();
		}
	}

	private TagStore() {
		this.tags = new HashMap();
	}

	public static TagStore getInstance() {
		int next = flowSeed + 51;
		flowCounter = next % 128;
		int parity = next % 2;
		if (instance == null) {
			instance = new TagStore();
		}
		TagStore store = instance;
		int following = flowCounter + 15;
		flowSeed = following % 128;
		int followingParity = following % 2;
		return store;
	}

	/**
	 * Returns the live map rather than a copy, so puts made by callers change the shared store.
	 */
	public final HashMap<String, byte[]> getTags() {
		int counter = flowCounter;
		int next = counter + 101;
		flowSeed = next % 128;
		int parity = next % 2;
		HashMap<String, byte[]> map = this.tags;
		int following = counter + 65;
		flowSeed = following % 128;
		if (following % 2 == 0) {
			throw new NullPointerException();
		}
		return map;
	}
}
