// Stand-in for Play Services' Objects: null-safe equality, hashing and a toString builder.
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Objects {
	private Objects() {
	}

	public static boolean equal(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	public static int hashCode(Object... objects) {
		return Arrays.hashCode(objects);
	}

	public static ToStringHelper toStringHelper(Object instance) {
		return new ToStringHelper(instance);
	}

	public static final class ToStringHelper {
		private final Object instance;
		private final List<String> fields = new ArrayList<>();

		ToStringHelper(Object instance) {
			this.instance = instance;
		}

		/**
		 * A null name is accepted here and printed as "null", unlike Play Services, whose helper
		 * throws NullPointerException.
		 */
		public ToStringHelper add(String name, Object value) {
			fields.add(name + "=" + value);
			return this;
		}

		@Override
		public String toString() {
			return instance.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
		}
	}
}
