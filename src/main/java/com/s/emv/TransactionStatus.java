package com.s.emv;

/** The outcome of a transaction, from the kernel's final status. */
public enum TransactionStatus {
	COMPLETED,
	ABORTED,
	DECLINED,
	SELECTAGAIN,
	TRYNEXT
}
