/*
 * Callback for ParseXml.getPlat: success gets the platform tag, fail an error message.
 */
package com.dravirel.smqy;

public interface httpListener {

	public void success(String param);
	
	public void fail(String errorStr);
	
}
