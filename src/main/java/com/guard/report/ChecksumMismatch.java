package com.guard.report;

/** A checksum that differs from the one expected. */
public class ChecksumMismatch extends TamperReport {
    public final int actual;
    public final int expected;

    public ChecksumMismatch(int actual, int expected) {
        this.actual = actual;
        this.expected = expected;
    }
}
