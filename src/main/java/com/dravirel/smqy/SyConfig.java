/*
 * Groups public static string settings for a product code and keys; none is final.
 */
package com.dravirel.smqy;

public class SyConfig {
	
	public static String ProductCode = "YOUR_PRODUCT_CODE";
	public static String ProductKey = "YOUR_PRODUCT_KEY";
	public static String Callback_Key = "YOUR_CALLBACK_KEY";
	public static String Md5_Key= "YOUR_MD5_KEY";
	
}
