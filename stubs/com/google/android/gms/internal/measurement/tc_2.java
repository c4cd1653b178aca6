// Stand-in for the App Set ID holder filed under measurement: keeps the captured ID (b).
package com.google.android.gms.internal.measurement;

public final class tc_2 {
	public volatile String b;
}
