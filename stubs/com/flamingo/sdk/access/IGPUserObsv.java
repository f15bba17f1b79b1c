// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the login observer.
package com.flamingo.sdk.access;

public interface IGPUserObsv {

	void onFinish(GPUserResult loginResult);
}
