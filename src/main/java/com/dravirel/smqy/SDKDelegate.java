/*
 * Bridges the game engine to the U8 platform SDK. Init stores the activity and registers one
 * U8InitListener whose login, logout and account-switch events go back to the engine through
 * EngineCallback.Do under the "SDKPlatform" target. The engine drives the SDK through
 * callMethodCallback, which dispatches on a method name plus a JSON string and posts SDK calls to
 * the UI thread. Payments first resolve a platform tag with ParseXml.getPlat and append it to the
 * order number. Lifecycle callbacks call the base class first and then forward to U8SDK.
 */
package com.dravirel.smqy;

import Common.EngineActivity;
import Common.EngineCallback;
import Common.PlatformBase;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.Toast;

import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.UToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKDelegate extends PlatformBase {
	
	private static final String TAG = "SDKDelegate";
	U8Platform u8Platform;
	boolean switchAccount = false;
	/**
	 * Must run before callMethodCallback, since every branch there uses mActivity and relies on
	 * the listener that initSDK registers.
	 */
	public void Init(EngineActivity activity)
	{
		super.Init(activity);
		mActivity = activity;
		u8Platform = U8Platform.getInstance();
		initSDK();
		
	}
	private void initSDK(){	
		// Registers the single listener through which this class reacts to SDK init, login,
		// logout, account switch and pay results.
		U8Platform.getInstance().init(mActivity, new U8InitListener() {
			
			@Override
			public void onSwitchAccount(UToken token) {
				JSONObject param = new JSONObject();
				EngineCallback.Do("SDKPlatform", "LoginOut", param.toString());
			}
			
			@Override
			public void onProductQueryResult(List<ProductQueryResult> productResults) {
				
			}
			
			@Override
			public void onPayResult(int code, String msg) {
				Log.d("QFSDK", "pay result. code:"+code+";msg:"+msg);
				// Codes 33 and 34 show a long toast; every other code is only logged.
				switch(code){
				case 33:
					Toast.makeText(mActivity, "支付取消", Toast.LENGTH_LONG).show();
					break;
				case 34:
					Toast.makeText(mActivity, "未知错误", Toast.LENGTH_LONG).show();
					break;
				}
			}
			
			@Override
			public void onLoginResult(int code,UToken token) {
				 // Code 4 sends the user ID to the engine as {"uid": ...} under "LoginRequest",
				 // code 5 shows a toast, and all other codes do nothing; the default label sitting
				 // before case 5 does not change which case matches.
				 switch (code) {
				    case 4:
				     JSONObject param = new JSONObject();
						try {
							param.put("uid", token.getUserID());
							EngineCallback.Do("SDKPlatform", "LoginRequest",
									param.toString());
							Log.i(TAG, "登录成功" );
						} catch (JSONException e) {
							e.printStackTrace();
						}
				   break;
				    default:
				     break;
				    case 5:
				    	Toast.makeText(mActivity, "登录失败",Toast.LENGTH_LONG).show();
				    	break;
				   }
				 
			}
			
			@Override
			public void onInitResult(int code, String msg) {
				Log.d("QFSDK", "init result.code:"+code+";msg:"+msg);
			}
			
			@Override
			public void onLogout() {
				JSONObject param = new JSONObject();
				EngineCallback.Do("SDKPlatform", "LoginOut",
						param.toString());
			}
		});
	
		
		
	}
	
	/**
	 * The three synchronous entry points return fixed values (false, 0, "") whatever func_name and
	 * json hold.
	 */
	@Override
	public Boolean CallBoolFunc(String func_name, String json)
	{
		
		return false;
	}

	@Override
	public int CallIntFunc(String func_name, String json)
	{
		
		return 0;
	}

	@Override
	public String CallStringFunc(String func_name, String json)
	{
		
		return "";
	}
	@Override
	public void callMethodCallback(final String method_name,final String param_data) {
		try {
			// Rejects calls whose data is not valid JSON
			JSONObject data = new JSONObject(param_data);
			
			// Names are compared exactly; "SDKInit", "SDKExit" and unknown names do nothing beyond
			// the JSON check.
			if(method_name.equals("SDKInit")) {
				
			}else if(method_name.equals("LoginRequest")) {
				// SDK calls are posted to the activity's UI thread rather than run on the caller's
				// thread.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						U8Platform.getInstance().login(mActivity);
					}
				});
				
			}else if(method_name.equals("SubmitExtendData")) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							// param_data is parsed again inside the Runnable; a missing or
							// mistyped key throws, and the whole submission is skipped with a
							// stack trace.
							JSONObject data = new JSONObject(param_data);
							int type = data.getInt("type");
							String role_id = data.getString("role_id");
							String role_name = data.getString("role_name");
							String role_level = data.getString("role_level");
							String real_server = data.getString("real_server");
							String server_name = data.getString("server_name");
							long roleCTime = data.getLong("roleCTime"); 
							String vip = data.getString("vip");
							int balance = data.getInt("balance");
							
							int roleDatatype = 0;
							// Maps the engine's event type to the SDK data type: 101 gives 2, 102
							// gives 3, 103 gives 4, and any other type leaves 0.
							if (type == 101) {
								roleDatatype = 2;
							} else if (type == 102) {
								roleDatatype = 3;
							} else if (type == 103) {
								roleDatatype = 4;
							}

							UserExtraData extraData = new UserExtraData();
							extraData.setDataType(roleDatatype);
							// Server ID and name are fixed values here, not taken from the JSON.
							extraData.setServerID(10);
							extraData.setServerName("server_10");
							extraData.setRoleID(role_id);
							extraData.setRoleName(role_name);
							extraData.setPartyName("");
							extraData.setRoleLevel(role_level);
							extraData.setVip(vip);
							extraData.setMoneyNum(balance);
							extraData.setRoleCreateTime(roleCTime);
							// Level-up time is the current time in whole seconds, e.g. 12,345 ms
							// gives 12.
							extraData.setRoleLevelUpTime(System.currentTimeMillis()/1000);
							U8Platform.getInstance().submitExtraData(extraData);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				
			}else if(method_name.equals("PayRequest")){
				// getPlat may answer on a background thread, so success posts the SDK call back to
				// the UI thread; exceptions thrown by getPlat itself, such as an unparsable
				// config, land in the outer catch.
				ParseXml.getPlat(mActivity, new httpListener(){

					@Override
					public void fail(String error) {
						// Failures are only logged and the engine gets no callback, so the payment
						// request ends there.
						Log.i(TAG, "error="+error );
					}

					@Override
					public void success(String plat) {
						// Any missing or mistyped field drops the payment request with a stack trace.
						try {
							// An empty tag, which getPlat reports when the remote file has no
							// non-empty PlatName, falls back to a fixed default.
							if(plat.equals(""))
								plat = "lz_qingfeng_tqzl";
							Log.i(TAG, "plat="+plat );
							JSONObject data = new JSONObject(param_data);
							final String role_id = data.getString("role_id");
							final String role_name = data.getString("role_name");
							final int role_level = data.getInt("role_level");
							final String real_server = data.getString("real_server");
							final String server_name = data.getString("server_name");
							final String vip = data.getString("vip");
							final String product_name = data.getString("product_name");
							final int balance = data.getInt("balance");
							// The tag follows a dash, e.g. order_num "A17" with plat
							// "lz_qingfeng_tqzl" gives "A17-lz_qingfeng_tqzl".
							final String order_num = data.getString("order_num")+"-"+plat;
							// Integer division by 100: pay_money 600 gives 6, and 650 also gives
							// 6; this value becomes the unit price.
							final int money = data.getInt("pay_money")/100;
							final String product_id = data.getString("product_id");
							
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									PayParams params = new PayParams();
									params.setBuyNum(1);
									params.setCoinNum(balance); // 玩家所获得的虚拟币数量,整型
									params.setExtension(order_num); // 游戏服务器自定义数据
									params.setPrice(money);// 购买商品的单价
									params.setProductId(product_id); // 商品的id
									params.setProductName(product_name); // 商品名称
									params.setProductDesc(product_name); // 商品描述
									params.setRoleId(role_id); // 角色ID
									params.setRoleLevel(role_level); // 角色等级
									params.setRoleName(role_name); // 角色名称
									params.setServerId(real_server); // 服务器id
									params.setServerName(server_name); // 服务器名称
									params.setVip(vip);

									U8Platform.getInstance().pay(mActivity, params);
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
				});

			}else if(method_name.equals("SDKExit")) {
				
			}else if(method_name.equals("LoginOut")) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						U8Platform.getInstance().logout();
					}
				});
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each lifecycle hook below calls the PlatformBase version first, then the matching U8SDK
	 * method.
	 */
	@Override
	public void onStart() {
		super.onStart();
		U8SDK.getInstance().onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		U8SDK.getInstance().onStop();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		U8SDK.getInstance().onRestart();
	}
	@Override
	public void onResume() {
		super.onResume();
		U8SDK.getInstance().onResume();
	}
	

	@Override
	public void onPause() {
		super.onPause();
		U8SDK.getInstance().onPause();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		U8SDK.getInstance().onDestroy();
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		U8SDK.getInstance().onNewIntent(intent);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		U8SDK.getInstance().onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Configuration and focus changes reach neither the base class nor the SDK.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}
	
	/**
	 * Passes permission results straight to U8SDK with no base-class call.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		U8SDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}
}
