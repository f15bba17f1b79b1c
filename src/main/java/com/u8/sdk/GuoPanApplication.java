/*
 * Implements IApplicationListener with four empty methods, so attaching, creating, configuration
 * changes and termination run no channel-specific code here.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 这是一个入口类
 * 这个类里面的每一个方法实现对应Application中的同名方法，在回调中执行。
 *
 *
 *如果没有需求，此类不需要修改
 */
public class GuoPanApplication implements IApplicationListener {

	@Override
	public void onProxyCreate(){

	}
	
	@Override
	public void onProxyAttachBaseContext(Context context){

	}
	
	@Override
	public void onProxyConfigurationChanged(Configuration configuration){

	}
	
	@Override
	public void onProxyTerminate(){

	}

}
