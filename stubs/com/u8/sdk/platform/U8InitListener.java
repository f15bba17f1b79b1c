// Replacement of the U8 framework's listener: the results that U8SDK reports to the game.
package com.u8.sdk.platform;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.verify.UToken;

import java.util.List;

public interface U8InitListener {

	void onInitResult(int code, String msg);

	void onLoginResult(int code, UToken token);

	void onSwitchAccount(UToken token);

	void onLogout();

	void onPayResult(int code, String msg);

	void onProductQueryResult(List<ProductQueryResult> productResults);
}
