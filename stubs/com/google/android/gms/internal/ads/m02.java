// Stand-in for a Mobile Ads internal status handler: keeps the last status it was given.
package com.google.android.gms.internal.ads;

public final class m02 {
	public final int kind;
	public int status = -1;

	public m02(int kind) {
		this.kind = kind;
	}

	public void a(int status) {
		this.status = status;
	}
}
