// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the login result code.
package com.flamingo.sdk.access;

public class GPUserResult {

	public int mErrCode;

	public GPUserResult(int code) {
		mErrCode = code;
	}
}
