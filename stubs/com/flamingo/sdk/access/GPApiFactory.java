// Stand-in for the channel's sign-in and billing SDK; its services are not rebuilt. One StandIn
// serves every caller: it signs in a local account, logs each upload and order, and answers a pay
// unpaid (4, cancelled) and the exit dialog closed (7) unless a test's own call sets another code.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class GPApiFactory {

	private static final StandIn api = new StandIn();

	public static IGPApi getGPApi() {
		return api;
	}

	public static void getGPApiForMarshmellow(Context context, Callback callback) {
		callback.onCallBack(api);
	}

	public static class StandIn implements IGPApi {

		private static final String TAG = "GPApi";

		/** The local account that login signs in; a test may set it. */
		public String uin = "100001";
		public String accountName = "guest";
		/** The answers of the billing and of the exit dialog; only a test sets others. */
		public int payResult = 4;
		public int exitResult = 7;

		private boolean inited;
		/** The session token, null when signed out. */
		private String token;
		private boolean logOpen;
		private Context context;
		private IGPSDKInnerEventObserver innerEventObserver;

		@Override
		public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv) {
			inited = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
			obsv.onInitFinish(new GPSDKInitResult(inited ? 0 : 2));
		}

		@Override
		public void setLogOpen(boolean open) {
			logOpen = open;
		}

		@Override
		public void onCreate(Context context) {
			this.context = context;
		}

		@Override
		public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
			innerEventObserver = observer;
		}

		@Override
		public void login(Activity activity, IGPUserObsv obsv) {
			if (inited) {
				token = UUID.randomUUID().toString();
			}
			obsv.onFinish(new GPUserResult(inited ? 0 : 1));
		}

		@Override
		public void logout() {
			token = null;
			if (innerEventObserver != null) {
				innerEventObserver.onSdkLogout();
			}
		}

		@Override
		public String getLoginUin() {
			return token == null ? null : uin;
		}

		@Override
		public String getLoginToken() {
			return token;
		}

		@Override
		public String getAccountName() {
			return token == null ? null : accountName;
		}

		@Override
		public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
			Log.i(TAG, "upload type=" + info.mType + " player=" + info.mPlayerId + " server=" + info.mServerId);
			obsv.onUploadFinish(new GPUploadPlayerInfoResult(token == null ? 1 : 0));
		}

		@Override
		public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
			int code = payResult;
			if (token == null) {
				code = -1;
			} else if (TextUtils.isEmpty(payment.mItemId) || TextUtils.isEmpty(payment.mSerialNumber)
					|| payment.mItemPrice <= 0) {
				code = -2;
			} else {
				Log.i(TAG, "order serial=" + payment.mSerialNumber + " reserved=" + payment.mReserved
						+ " price=" + payment.mItemPrice + " item=" + payment.mItemId);
			}
			obsv.onPayFinish(new GPPayResult(code));
		}

		@Override
		public void exit(IGPExitObsv obsv) {
			obsv.onExitFinish(new GPExitResult(exitResult));
		}
	}
}
