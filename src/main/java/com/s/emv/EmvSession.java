/*
 * Keeps one lazily created session holding a terminal state that starts as ABORTED, two
 * string-keyed tag maps, a copied data buffer and a two-byte header, reached through getInstance.
 * Most methods also advance two static counters, and several throw a runtime exception when a
 * counter sum has the wrong parity, so whether a call succeeds depends on the calls made before
 * it.
 */
package com.s.emv;

import com.visa.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public final class EmvSession {
	// Counters that only feed the parity checks below
	static int opCounter = 1;
	static int stateCounter;
	byte[] copy;
	private static EmvSession instance;
	byte[] header;
	private TerminalState terminalState = TerminalState.ABORTED;

	static {
		// Here i is 114, so stateCounter starts at 114 and the even sum lets class loading finish.
		int i = 1 + 113;
		stateCounter = i % 128;
		if (i % 2 != 0) {
			throw new NullPointerException();
		}
	}

	public final TerminalState getTerminalState() {
		opCounter = (stateCounter + 95) % 128;
		int i = opCounter % 2;
		return terminalState;
	}

	public final void setTerminalState(TerminalState state) {
		opCounter = (stateCounter + 3) % 128;
		int i = opCounter % 2;
		// The state is stored before the parity check, so it is kept even when the call then
		// throws.
		terminalState = state;
		int j = opCounter + 25;
		stateCounter = j % 128;
		if (j % 2 != 0) {
			throw new NullPointerException();
		}
	}

	public final HashMap<String, byte[]> getPrimaryTags() {
		int i = opCounter + 79;
		stateCounter = i % 128;
		if (i % 2 != 0) {
			throw new ArithmeticException();
		}
		return primaryTags;
	}
	public final void setCopy(byte[] data) {
		opCounter = (stateCounter + 51) % 128;
		copy = new byte[data.length];
		int i = opCounter % 2;
		
		Utils.arrayCopy(data, (short) 0, copy, (short) 0,
				(short) data.length);
	}

	HashMap<String, byte[]> primaryTags = null;

	EmvSession() {
		primaryTags = new HashMap();
		secondaryTags = new HashMap();
	}

	public static EmvSession getInstance() {
		opCounter = (stateCounter + 89) % 128;
		int i = opCounter % 2;
		// Right after class loading opCounter becomes (114 + 89) % 128 = 75, which is odd, so the
		// first call passes.
		if (i == 0) {
			throw new ArithmeticException();
		}
		if (instance == null) {
			instance = new EmvSession();
			stateCounter = (opCounter + 109) % 128;
			i = stateCounter % 2;
		}
		return instance;
	}

	public final HashMap<String, byte[]> getSecondaryTags() {
		int i = opCounter + 43;
		stateCounter = i % 128;
		if (i % 2 != 0) {
			throw new NullPointerException();
		}
		HashMap<String, byte[]> map = secondaryTags;
		stateCounter = (opCounter + 13) % 128;
		i = stateCounter % 2;
		return map;
	}

	HashMap<String, byte[]> secondaryTags = null;

	private String currentName = null;

	ArrayList<String> nameList = new ArrayList<String>() {
		{
			add(Utils.trimLeadingZero(Utils.shortToString((short) 170)));
			add(Utils.shortToString((short) -8447));
			add(Utils.shortToString((short) -8446));
			add(Utils.shortToString((short) -8445));
		}
	};

	// Keeps the last two bytes of the data, or its first two when it is that short
	public final void setHeader(byte[] data) {
		short s = 0;
		if (data.length > 2) {
			
			int i = opCounter + 103;
			stateCounter = i % 128;
			if (i % 2 == 0) {
				// For a 5-byte input this offset is 3, so header takes bytes 3 and 4.
				s = (short) (data.length - 2);
			} else {
				s = (short) (data.length + 4);
			}
			stateCounter = (opCounter + 35) % 128;
			 i = (stateCounter % 2);
		}
		header = new byte[2];
		
		Utils.arrayCopy(data, s, header, (short) 0, (short) 2);
	}
}
