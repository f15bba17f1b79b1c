// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the player-data upload result code.
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {

	public int mResultCode;

	public GPUploadPlayerInfoResult(int code) {
		mResultCode = code;
	}
}
