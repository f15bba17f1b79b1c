// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the exit dialog result code.
package com.flamingo.sdk.access;

public class GPExitResult {

	public int mResultCode;

	public GPExitResult(int code) {
		mResultCode = code;
	}
}
