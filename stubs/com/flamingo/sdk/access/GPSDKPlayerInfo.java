// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the role data that is uploaded.
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {

	public int mType;
	public String mGameLevel;
	public String mPlayerId;
	public String mPlayerNickName;
	public String mServerId;
	public String mServerName;
	public float mBalance;
	public String mGameVipLevel;
	public String mPartyName;
}
