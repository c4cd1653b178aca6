// Stand-in for the App Set ID holder filed under measurement: keeps the captured ID (b) and the started flag (a) the BidMachine initializer gives it.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class tc_2 {
	public AtomicBoolean a;
	public volatile String b;
}
