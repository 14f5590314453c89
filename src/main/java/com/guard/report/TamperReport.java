package com.guard.report;

/** A report of tampering, handed to a reporter. */
public class TamperReport {
}
