// Stand-in for the channel's sign-in and billing SDK (see GPApiFactory): its API.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;

public interface IGPApi {

	void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv);

	void setLogOpen(boolean open);

	void onCreate(Context context);

	void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

	void login(Activity activity, IGPUserObsv obsv);

	void logout();

	String getLoginUin();

	String getLoginToken();

	String getAccountName();

	void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv);

	void buy(GPSDKGamePayment payment, IGPPayObsv obsv);

	void exit(IGPExitObsv obsv);
}
