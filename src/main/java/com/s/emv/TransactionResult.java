package com.s.emv;

import java.util.Collection;
import java.util.HashMap;

/**
 * A transaction's outcome: its status, the TLV data of the kernel's outcome (the session's own
 * tag names apart, in reservedData) and the last command and response exchanged with the card.
 */
public final class TransactionResult {
	static int flowSeed = 1;
	static int flowCounter;

	final HashMap<String, byte[]> tlvData = new HashMap<>();
	final HashMap<String, byte[]> reservedData = new HashMap<>();
	final Collection<String> reservedKeys = EmvSession.getInstance().nameList;
	byte[] lastCommand;
	byte[] lastResponse;
	TransactionStatus status;

	static TransactionResult create() {
		return new TransactionResult();
	}

	void setStatus(TransactionStatus status) {
		this.status = status;
	}

	void recordCommand(byte[] command) {
		lastCommand = command;
	}

	void recordResponse(byte[] response) {
		lastResponse = response;
	}
}
