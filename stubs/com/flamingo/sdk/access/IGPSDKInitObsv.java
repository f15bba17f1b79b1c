// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the init observer.
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {

	void onInitFinish(GPSDKInitResult aInitResult);
}
