// Stand-in for the SDK's merged shortcut source: holds the Context and reads the games APP_ID meta-data.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class f {
	public final int a;
	public final Object b;

	public f(Context context, int a) {
		this.a = a;
		this.b = context;
	}

	/** The numeric games APP_ID from the manifest, or null when missing or not a number. */
	public Long e() {
		Context context = (Context) b;
		try {
			Bundle meta = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return meta == null ? null : Long.valueOf(meta.getString("com.google.android.gms.games.APP_ID", ""));
		} catch (PackageManager.NameNotFoundException | NumberFormatException e) {
			return null;
		}
	}
}
