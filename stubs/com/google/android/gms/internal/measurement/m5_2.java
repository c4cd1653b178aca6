// Stand-in for Play Services' base binder proxy: keeps the remote binder, its interface descriptor and flags.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;

public class m5_2 implements IInterface {
	protected final IBinder remote;
	protected final String descriptor;
	protected final int flags;

	public m5_2(IBinder remote, String descriptor, int flags) {
		this.remote = remote;
		this.descriptor = descriptor;
		this.flags = flags;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
