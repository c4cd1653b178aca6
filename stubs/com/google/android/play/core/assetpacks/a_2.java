// Stand-in for Play Core asset delivery: holds the local pack storage (a) its status checks use.
package com.google.android.play.core.assetpacks;

import app.adapter2.PackStorage;

public final class a_2 {
	public final PackStorage a;

	public a_2(PackStorage a) {
		this.a = a;
	}
}
