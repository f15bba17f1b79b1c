// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): the player-data upload observer.
package com.flamingo.sdk.access;

public interface IGPUploadPlayerInfoObsv {

	void onUploadFinish(GPUploadPlayerInfoResult result);
}
