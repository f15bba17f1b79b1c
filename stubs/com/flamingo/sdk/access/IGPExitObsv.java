// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the exit dialog observer.
package com.flamingo.sdk.access;

public interface IGPExitObsv {

	void onExitFinish(GPExitResult aExitResult);
}
