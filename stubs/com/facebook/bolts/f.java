// Stand-in for the Facebook SDK's R8-merged unchecked exception: kind 12 = no when-branch matched, kind 10 = timeout.
package com.facebook.bolts;

public final class f extends RuntimeException {
	public final int kind;

	public f(byte unused, int kind) {
		super(kind == 12 ? "No when-branch matched" : null);
		this.kind = kind;
	}

	public f(String message, int kind) {
		super(message);
		this.kind = kind;
	}
}
