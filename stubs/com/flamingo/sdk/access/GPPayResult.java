// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the pay result code.
package com.flamingo.sdk.access;

public class GPPayResult {

	public int mErrCode;

	public GPPayResult(int code) {
		mErrCode = code;
	}
}
