// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the events that the SDK raises itself.
package com.flamingo.sdk.access;

public interface IGPSDKInnerEventObserver {

	void onSdkLogout();

	void onSdkSwitchAccount();
}
