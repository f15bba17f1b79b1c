// Replacement of the U8 framework's channel parameters, read from the asset that U8SDK loads.
package com.u8.sdk;

import java.util.Properties;

public class SDKParams {

	private final Properties values;

	public SDKParams(Properties values) {
		this.values = values;
	}

	public String getString(String key) {
		return values.getProperty(key);
	}
}
