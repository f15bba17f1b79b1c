// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the pay observer.
package com.flamingo.sdk.access;

public interface IGPPayObsv {

	void onPayFinish(GPPayResult aPayResult);
}
