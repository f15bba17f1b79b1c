// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): hands over the API instance.
package com.flamingo.sdk.access;

public interface Callback {

	void onCallBack(IGPApi api);
}
