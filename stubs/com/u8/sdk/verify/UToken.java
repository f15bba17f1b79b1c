// Replacement of the U8 framework's login token. The U8 login server that would verify the
// channel's token is not rebuilt: the token carries the channel account's id as the user id.
package com.u8.sdk.verify;

public class UToken {

	private final String userID;

	public UToken(String userID) {
		this.userID = userID;
	}

	public String getUserID() {
		return userID;
	}
}
