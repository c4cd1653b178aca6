// Stand-in for Play Services' Api: the option marker types an API client is built with.
package com.google.android.gms.common.api;

public final class Api {
	private Api() {
	}

	public interface ApiOptions {
		interface Optional extends ApiOptions {
		}
	}
}
