// Stand-in for BidMachine's AdError: an error code with its message, compared by value.
package io.bidmachine.utils;

import java.util.Objects;

public class AdError {
	public final int code;
	public final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof AdError && ((AdError) obj).code == code && Objects.equals(((AdError) obj).message, message);
	}

	@Override
	public int hashCode() {
		return Objects.hash(code, message);
	}

	@Override
	public String toString() {
		return "AdError{code=" + code + ", message=" + message + "}";
	}
}
