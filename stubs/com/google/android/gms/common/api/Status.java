// Stand-in for Play Services' Status: a status code compared by value.
package com.google.android.gms.common.api;

public final class Status {
	private final int statusCode;

	public Status(int statusCode) {
		this.statusCode = statusCode;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Status && ((Status) obj).statusCode == statusCode;
	}

	@Override
	public int hashCode() {
		return statusCode;
	}

	@Override
	public String toString() {
		return "Status{statusCode=" + statusCode + "}";
	}
}
