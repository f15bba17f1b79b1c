// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the init result code.
package com.flamingo.sdk.access;

public class GPSDKInitResult {

	public int mInitErrCode;

	public GPSDKInitResult(int code) {
		mInitErrCode = code;
	}
}
