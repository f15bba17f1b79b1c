/*
 * Adapts the channel SDK behind IGPApi to the U8 framework through a lazily created singleton.
 * initSDK stores the parameters and activity, starts the asynchronous channel init and registers
 * logout handling. The init observer then moves a small state machine to StateInited and may
 * replay a login that arrived too early. login, pay, submitExtraData, logout and exit forward to
 * mIGPApi, and each channel observer turns its result codes into U8SDK.onResult or onLoginResult
 * calls. The state, mIsInitSuc and the stored activity are shared by all these callbacks; logout,
 * exit and submitExtraData use mIGPApi directly, so initSDK must have run before them.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import org.json.JSONObject;

public class GuoPanSDK {

    //声明自身实例
    private static GuoPanSDK instance;

    //获取SDK实例对象的方法
    public static GuoPanSDK getInstance() {
        // The instance is created on the first call and returned on later ones, so the state
        // fields below persist across all U8 calls.
        if (instance == null) {
            instance = new GuoPanSDK();
        }
        return instance;
    }

    private GuoPanSDK() {

    }

    /**
     * context holds the activity last passed to initSDK; it is later used to replay a deferred
     * login, to start the home screen on exit and to post upload results to the UI thread.
     */
    Activity context, context_juese, context_exit;
    //Obtain the sdk run on the Context
    private IGPApi mIGPApi;
    /**
     * Rebuilt on each submitExtraData call, so it holds only the last role snapshot sent.
     */
    GPSDKPlayerInfo gpsdkPlayerInfo;
    private String TAG = "guopan";


    //APPID 从U8后台获取
    private String YZ_APPID;
    //APPKEY 从U8后台获取
    private String YZ_APPKEY;
    //SDK安全校验 从U8后台获取
    private String YZ_SERVER_SECRET_KEY;

    /**
     * 初始化SDK
     */
    public void initSDK(SDKParams params) {
        // Parameters are parsed first because the channel init reads YZ_APPID and YZ_APPKEY; the
        // activity comes from U8SDK, not from the caller.
        parseSDKParams(params);
        initSDK(U8SDK.getInstance().getContext());
    }

    /**
     * 解析从U8后台获取的参数，没做处理，根据具体官方需求处理。
     *
     * @param params 从U8后台获取过来的参数，cp在u8上填写
     */
    private void parseSDKParams(SDKParams params) {
        YZ_APPID = params.getString("YZ_APPID");
        YZ_APPKEY = params.getString("YZ_APPKEY");
        YZ_SERVER_SECRET_KEY = params.getString("YZ_SERVER_SECRET_KEY");
        Log.e("解析传过来的参数", "YZ_APPID：" + YZ_APPID);
        // 密钥不写入日志
        Log.e("解析传过来的参数", "YZ_APPKEY：" + (YZ_APPKEY == null ? null : "***"));
        Log.e("解析传过来的参数", "YZ_SERVER_SECRET_KEY：" + (YZ_SERVER_SECRET_KEY == null ? null : "***"));
    }

    //sate of the logic chains
    enum SDKState {
        /**
         * Declaration order matters: login and isInited compare ordinals, so every constant from
         * StateInited onward counts as initialised, and inserting a constant before it changes
         * those checks.
         */
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined
    }

    /**
     * Moves to StateIniting in initSDK, to StateInited on init success, to StateLogin while a
     * login is pending and to StateLogined after a code 0 login result.
     */
    private SDKState state = SDKState.StateDefault;
    /**
     * Records a login requested before init finished; the init observer clears it and replays
     * login once.
     */
    private boolean loginAfterInit = false;

    private void initSDK(Activity context) {
        // The activity is stored even when an init is already pending, so a replayed login uses
        // the most recent activity passed here.
        this.context = context;
        // Only a pending init is skipped; a call in any other state, including StateInited or
        // StateLogined, starts the channel init again.
        if (state != SDKState.StateIniting) {
            state = SDKState.StateIniting;
            // initSdk answers asynchronously through mInitObsv; state leaves StateIniting when
            // that callback reports code 0, or returns to StateDefault on failure codes 1 to 3.
            mIGPApi = GPApiFactory.getGPApi();
            mIGPApi.initSdk(context, YZ_APPID, YZ_APPKEY, mInitObsv);
            try {
                // Apps targeting API 22 or lower register the logout observer on the factory
                // instance directly; higher targets receive an IGPApi asynchronously from
                // getGPApiForMarshmellow.
                if (context.getApplicationInfo().targetSdkVersion <= 22) {
                    mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                        @Override
                        public void onSdkLogout() {
                            Log.e("hah", "111111");
                            // A channel-side logout reaches U8 as result 8 followed by onLogout;
                            // an account switch only logs.
                            U8SDK.getInstance().onResult(8, "logout success");
                            U8SDK.getInstance().onLogout();
                        }

                        @Override
                        public void onSdkSwitchAccount() {
                            Log.e("hah", "111111sssss");
                        }

                    });
                } else {
                    GPApiFactory.getGPApiForMarshmellow(context, new Callback() {
                        @Override
                        public void onCallBack(IGPApi igpApi) {
                            // The delivered instance replaces mIGPApi, so later login, pay and
                            // exit calls go to it; it also gets channel logging turned off and
                            // onCreate called with the activity passed to initSDK.
                            mIGPApi = igpApi;
                            mIGPApi.setLogOpen(false);
                            mIGPApi.onCreate(context);
                            mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                                @Override
                                public void onSdkLogout() {
                                    Log.e("hah", "2222222");
                                    U8SDK.getInstance().onResult(8, "logout success");
                                    U8SDK.getInstance().onLogout();
                                }

                                @Override
                                public void onSdkSwitchAccount() {
                                    Log.e("hah", "22222sssss");
                                }
                            });
                        }
                    });
                }

            } catch (Exception e) {
            }
            // Any exception from the observer setup above is swallowed and this registration still
            // runs. Each override only calls super, so lifecycle events behave as in
            // ActivityCallbackAdapter.
            U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

                @Override
                public void onResume() {
                    super.onResume();
                }

                @Override
                public void onPause() {
                    super.onPause();
                }

                @Override
                public void onStop() {
                    super.onStop();
                }

                @Override
                public void onDestroy() {
                    super.onDestroy();

                }

                @Override
                public void onActivityResult(int request, int result, Intent data) {
                    super.onActivityResult(request, result, data);
                }
            });
        }
    }

    /**
     * 登录
     */
    public void login(Activity act) {
        Log.e("开始调用登陆", "aaa");
        // StateDefault and StateIniting both fall below StateInited, so an early login is
        // deferred: the flag is set, and initSDK either starts init or, if one is pending, only
        // updates the stored activity.
        if (state.ordinal() < SDKState.StateInited.ordinal()) {
            loginAfterInit = true;
            Log.e("开始调用登陆", "bbb");
            initSDK(act);
        } else {
            // With no network U8 receives result 0 and state is left unchanged, so login can
            // simply be called again.
            if (!SDKTools.isNetworkAvailable(act)) {
                Log.e("开始调用登陆", "网络不可用");
                U8SDK.getInstance().onResult(0, "The network now is unavailable");
                return;
            }

            // Set before the channel call; code 0 later moves it to StateLogined and code 1 back
            // to StateInited.
            state = SDKState.StateLogin;

            // mIsInitSuc is set only by a code 0 init result, so when it is false the request is
            // logged and dropped without any U8 callback.
            if (mIsInitSuc) {
                Log.e("开始调用登陆", "触发登陆");
                mIGPApi.login(act, mUserObsv);
            } else {
                Log.e(TAG, "请在初始化成功后再调用登录");
            }

        }

    }

    /*
     * 注销
     */
    public void logout() {
        // No U8 callback is sent here; U8 hears of logouts only through the onSdkLogout observer
        // registered in initSDK.
        mIGPApi.logout();//注销
    }

    /**
     * 切换账号
     */
    public void switchLogin() {
        // U8 is told of the switch right after logout returns, without waiting for any channel
        // callback or a new login.
        mIGPApi.logout();
        U8SDK.getInstance().onSwitchAccount();
    }

    public void exit() {
        // The U8 activity is finished only when mExitObsv reports that the player chose to exit.
        mIGPApi.exit(mExitObsv);
    }

    /**
     * 接收结果与登陆回调
     */

    private boolean mIsInitSuc = false;
    /**
     * On code 0 the uin, token and account name are read back from mIGPApi and encoded as JSON for
     * onLoginResult.
     */
    private IGPUserObsv mUserObsv = new IGPUserObsv() {

        @Override
        public void onFinish(GPUserResult loginResult) {
            switch (loginResult.mErrCode) {
                case 0:
                    state = SDKState.StateLogined;
                    String loginResultStr = encodeLoginResult(mIGPApi.getLoginUin(), mIGPApi.getLoginToken(), mIGPApi.getAccountName());
                    U8SDK.getInstance().onLoginResult(loginResultStr);
                    break;
                case 1:
                    state = SDKState.StateInited;
                    U8SDK.getInstance().onResult(5, " msg:loginFailed");
                    break;
                // Any other code sends nothing to U8 and leaves state at StateLogin.
                default:
                    break;
            }
        }
    };

    /***
     * 初始化回调
     */
    private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {

        @Override
        public void onInitFinish(GPSDKInitResult aInitResult) {
            Log.i(TAG, "GPSDKInitResult mInitErrCode: " + aInitResult.mInitErrCode);
            Log.i(TAG, "loginToken" + mIGPApi.getLoginToken());
            // Codes 1 to 3 all report result 2 and differ only in message; an unlisted code leaves
            // state at StateIniting, so the guard in initSDK then skips further init attempts.
            switch (aInitResult.mInitErrCode) {
                case 0:
                    Log.e(TAG, "初始化回调:初始化成功");
                    mIsInitSuc = true;
                    state = SDKState.StateInited;
                    U8SDK.getInstance().onResult(1, "initSeccess");
                    // The flag is cleared before the replay so it runs only once; login now sees
                    // StateInited and goes on to the network check and channel login.
                    if (loginAfterInit) {
                        loginAfterInit = false;
                        login(context);
                    }
                    break;
                case 1:
                    Log.e(TAG, "初始化回调:初始化网络错误");
                    U8SDK.getInstance().onResult(2, "initFailed_3");
                    state = SDKState.StateDefault;
                    break;
                case 2:
                    Log.e(TAG, "初始化回调:初始化配置错误");
                    U8SDK.getInstance().onResult(2, "initFailed_1");
                    state = SDKState.StateDefault;
                    break;
                case 3:
                    Log.e(TAG, "初始化回调:游戏需要更新");
                    U8SDK.getInstance().onResult(2, "initFailed_2");
                    state = SDKState.StateDefault;
                    break;
                default:
                    break;
            }

        }

    };
    /**
     * 设置退出弹框回调
     */
    private IGPExitObsv mExitObsv = new IGPExitObsv() {

        @Override
        public void onExitFinish(GPExitResult aExitResult) {
            // Only code 1 finishes the U8 activity and ends the process. Codes 6 and 7 only log,
            // and the game keeps running.
            switch (aExitResult.mResultCode) {
                case 1:
                    Log.e(TAG, "退出回调:调用退出游戏，请执行退出逻辑");
                    // The launcher home screen is started as a new task from the stored activity,
                    // then the U8 activity is finished and System.exit(0) ends the process.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(startMain);
                    U8SDK.getInstance().getContext().finish();
                    System.exit(0);
                    break;

                case 6:
                    Log.e(TAG, "退出回调:调用退出弹框失败");
                    break;

                case 7:
                    Log.e(TAG, "退出回调:调用关闭退出弹框");
                    break;

                default:
                    break;
            }
        }

    };

    private UserExtraData extraData;

    //其中类型为100-创建角色，101-角色升级，103-退出游戏
    public void submitExtraData(UserExtraData userExtraData) {

        // Keeps the latest role data; the upload below needs mIGPApi, so initSDK must have run.
        this.extraData = userExtraData;

        gpsdkPlayerInfo = new GPSDKPlayerInfo();

        // Default type, overwritten below only for data types 4 and 5.
        gpsdkPlayerInfo.mType = 100;

        gpsdkPlayerInfo.mGameLevel = extraData.getRoleLevel();

        //角色Id
        gpsdkPlayerInfo.mPlayerId = extraData.getRoleID();

        //角色名
        gpsdkPlayerInfo.mPlayerNickName = extraData.getRoleName();

        //区服id
        gpsdkPlayerInfo.mServerId = extraData.getServerID() + "";

        //区服名称
        gpsdkPlayerInfo.mServerName = extraData.getServerName();

        //元宝等货币数值
        gpsdkPlayerInfo.mBalance = extraData.getMoneyNum();

        //vip等级
        gpsdkPlayerInfo.mGameVipLevel = extraData.getVip();

        //公会名称
        gpsdkPlayerInfo.mPartyName = extraData.getPartyName();

        try {
            // Data type 3 gives 100, 4 gives 101 and 5 gives 103; any other type, such as 2, keeps
            // the default 100, and an exception while reading the type also falls back to 100.
            if (extraData.getDataType() == 3) {
                gpsdkPlayerInfo.mType = 100;
            } else if (extraData.getDataType() == 4) {
                gpsdkPlayerInfo.mType = 101;
            } else if (extraData.getDataType() == 5) {
                gpsdkPlayerInfo.mType = 103;
            }
        } catch (Exception e) {
            gpsdkPlayerInfo.mType = 100;
        }


        // The result arrives in mGPUploadPlayerInfoObsv, which only logs success or failure and
        // reports nothing to U8.
        mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);

    }


    private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {

        @Override
        public void onUploadFinish(GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
            // Logging is posted to the UI thread of the activity stored by initSDK, so context
            // must be set before any upload finishes.
            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (gpUploadPlayerInfoResult.mResultCode == 0) {
                        Log.e(TAG, "上报数据回调:成功");
                    } else {
                        Log.e(TAG, "上报数据回调:失败");
                    }

                }
            });
        }
    };

    private String encodeLoginResult(String uin, String token, String accName) {
        // Produces keys memId, token and name, e.g. {"memId":"123","token":"abc","name":"p1"};
        // org.json put drops a key whose value is null, and a failure still returns the keys added
        // so far.
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("memId", uin);
            userInfo.put("token", token);
            userInfo.put("name", accName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo.toString();
    }

    /**
     * 支付
     */

    public void pay(Activity act, PayParams payParams) {
        Log.e("参数", payParams.toString());
        // Checks run in order: an uninitialised SDK reports result 2, then a missing network
        // reports result 0, and either returns before any payment object is built.
        if (!isInited()) {
            U8SDK.getInstance().onResult(2, "The sdk is not inited.");
            return;
        }
        if (!SDKTools.isNetworkAvailable(act)) {
            U8SDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }

        // 付费接口
        GPSDKGamePayment payParam = new GPSDKGamePayment();

        // 商品名称
        payParam.mItemName = payParams.getProductName();

        // 商品描述
        payParam.mPaymentDes = payParams.getProductDesc();

        // 单价
        payParam.mItemPrice = payParams.getPrice();

        // 原价
        payParam.mItemOrigPrice = payParams.getPrice();

        // 商品id
        payParam.mItemId = payParams.getProductId();

        // 货物数量
        payParam.mItemCount = 1;

        // 游戏CP 自定义的订单号
        payParam.mSerialNumber = payParams.getOrderID();

        // 传一个最顶层的Activity
        payParam.mCurrentActivity = act;

        // 游戏透传参数
        payParam.mReserved = payParams.getExtension();

        // Role and server fields are copied from PayParams; unit and original price both take
        // getPrice and the count is fixed at 1, so each order is one item at that price.
        payParam.mPlayerId = payParams.getRoleId();
        payParam.mPlayerNickName = payParams.getRoleName();
        payParam.mServerId = payParams.getServerId();
        payParam.mServerName = payParams.getServerName();
        payParam.mRate = 10.0f;
        Log.e(TAG, payParam.mReserved);
        // The outcome arrives asynchronously in mPayObsv; this method reports nothing to U8 once
        // the request is sent.
        mIGPApi.buy(payParam, mPayObsv);

    }

    //isInited()用于判断SDK是否已经完成初始化
    public boolean isInited() {
        // True for StateInited, StateLogin and StateLogined; StateDefault and StateIniting give
        // false.
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }

    private IGPPayObsv mPayObsv = new IGPPayObsv() {
        @Override
        public void onPayFinish(GPPayResult aPayResult) {
            // A null result is dropped, so U8 then gets no payment callback at all.
            if (aPayResult != null) {
                showPayResult(aPayResult);
            }
        }
    };

    void showPayResult(GPPayResult aPayResult) {
        // Codes 0 and 7 report result 10 and code 4 reports 33; every other listed code, including
        // 6 while background polling goes on, reports 11, and an unlisted code reports 34 after
        // logging the whole result.
        switch (aPayResult.mErrCode) {
            case 0:
                Log.e(TAG, "支付回调:购买成功");
                U8SDK.getInstance().onResult(10, "充值成功");
                break;
            case -1:
                Log.e(TAG, "支付回调:无登陆");
                U8SDK.getInstance().onResult(11, "充值失败，用户未登录");

                break;
            case -2:
                Log.e(TAG, "支付回调:参数错误");
                U8SDK.getInstance().onResult(11, "充值失败，参数错误");
                break;
            case 1:
                Log.e(TAG, "支付回调:用户被限制");
                U8SDK.getInstance().onResult(11, "充值失败，用户被限制");
                break;
            case 2:
                Log.e(TAG, "支付回调:余额不足");
                U8SDK.getInstance().onResult(11, "充值失败，余额不足");
                break;
            case 3:
                Log.e(TAG, "支付回调:该订单已经完成");
                U8SDK.getInstance().onResult(11, "充值失败，该订单已经完成");
                break;
            case 4:
                Log.e(TAG, "支付回调:用户取消");
                U8SDK.getInstance().onResult(33, "充值失败，用户取消充值");
                break;
            case 5:
                Log.e(TAG, "支付回调:服务器错误");
                U8SDK.getInstance().onResult(11, "充值失败，服务器错误");
                break;
            case 8:
                Log.e(TAG, "支付回调:后台购买超时");
                U8SDK.getInstance().onResult(11, "充值失败，轮循购买失败");
                break;
            case 6:
                Log.e(TAG, "支付回调:后台正在轮循购买");
                U8SDK.getInstance().onResult(11, "充值失败，后台轮循购买，如果退出app或者达到轮训次数 则放弃订单");
                break;
            case 7:
                Log.e(TAG, "支付回调:后台购买成功");
                U8SDK.getInstance().onResult(10, "充值成功，轮循购买成功");
                break;
            case 9:
                Log.e(TAG, "支付回调:登录态失效");
                U8SDK.getInstance().onResult(11, "充值失败，登录态失效");
                break;
            case 1000:
                Log.e(TAG, "支付回调:其他错误");
                U8SDK.getInstance().onResult(11, "充值失败，未知错误");
                break;
            default:
                Log.e(TAG, "支付回调:未知错误 " + aPayResult.toString());
                U8SDK.getInstance().onResult(34, "充值失败，未知错误");
        }
    }

    public void exitSDK() {
        // Same call as exit: the channel exit dialog opens and all handling is left to mExitObsv.
        mIGPApi.exit(mExitObsv);
    }


}
