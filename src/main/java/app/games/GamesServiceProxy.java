/*
 * Passes the binder, descriptor and flags unchanged to the m5_2 superclass constructor.
 */
package app.games;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.m5_2;

public final class GamesServiceProxy extends m5_2 {
	public GamesServiceProxy(IBinder remote, String descriptor, int flags) {
		super(remote, descriptor, flags);
	}
}
