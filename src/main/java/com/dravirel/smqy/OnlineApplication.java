/*
 * Implements the U8 application listener with empty bodies, so proxy create, attach, terminate and
 * configuration events arrive but change nothing.
 */
package com.dravirel.smqy;

import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.IApplicationListener;

public class OnlineApplication implements IApplicationListener{
	
	@Override
	public void onProxyCreate() {
	}
	
	@Override
	public void onProxyAttachBaseContext(Context base) {}
	
	@Override
	public void onProxyTerminate() {}
	
	@Override
	public void onProxyConfigurationChanged(Configuration paramConfiguration) {}
}
