package com.s.emv;

/** The SDK information handed to the kernel with its parameters. */
final class SdkInfo {

	static SdkInfo build() {
		return new SdkInfo();
	}
}
