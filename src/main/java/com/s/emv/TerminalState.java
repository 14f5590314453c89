package com.s.emv;

/** The session's terminal state. */
public enum TerminalState {
	ABORTED
}
