package api;

import android.app.Application;

import app.platform.AppHolder;
import netinfo.NetworkInfo2;

/** Hands the application to the platform layer before the first native call. */
public final class ApiContext {
	/**
	 * Sets the application first, then refreshes network info; call once, before any native call.
	 */
	public static void SetAppContext(Application app) {
		AppHolder.SetAppContext(app);
		NetworkInfo2.updateNetworkInfo();
	}
}
