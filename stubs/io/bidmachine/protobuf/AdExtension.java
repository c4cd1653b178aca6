// Stand-in for BidMachine's generated AdExtension protobuf: the event configuration message, kept as given.
package io.bidmachine.protobuf;

public final class AdExtension {
	public static final class EventConfiguration {
		private static final EventConfiguration DEFAULT_INSTANCE = new EventConfiguration();

		public static EventConfiguration getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
	}
}
