// Stand-in for BidMachine's generated InitResponse protobuf: keeps the values set through its builder, protobuf defaults otherwise.
package io.bidmachine.protobuf;

import com.google.protobuf.Struct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InitResponse {
	public enum RestrictionMode {
		RESTRICTION_MODE_UNSPECIFIED, RESTRICTION_MODE_1, RESTRICTION_MODE_2, RESTRICTION_MODE_3, UNRECOGNIZED
	}

	public static final class Event {
		private final String type;
		private final boolean enabled;

		public Event(String type, boolean enabled) {
			this.type = type;
			this.enabled = enabled;
		}

		public String getType() {
			return type;
		}

		public boolean getEnabled() {
			return enabled;
		}
	}

	public static final class TokenConfiguration {
		private final String type;

		public TokenConfiguration(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}
	}

	public static final class Extras {
		private final Struct internal;

		public Extras(Struct internal) {
			this.internal = internal;
		}

		public Struct getInternal() {
			return internal;
		}
	}

	private String endpoint = "";
	private List<Event> eventList = Collections.emptyList();
	private AdExtension.EventConfiguration eventConfiguration = AdExtension.EventConfiguration.getDefaultInstance();
	private int sessionResetAfter;
	private int adRequestTmax;
	private int adNetworksLoadingTimeout;
	private boolean showWithoutInternet;
	private List<TokenConfiguration> tokenConfigurationsList = Collections.emptyList();
	private Map<String, AdCachePlacementControl> adCachePlacementControlMap = Collections.emptyMap();
	private Extras extras = new Extras(Struct.getDefaultInstance());
	private RestrictionMode restrictionMode = RestrictionMode.RESTRICTION_MODE_UNSPECIFIED;

	public static Builder newBuilder() {
		return new Builder();
	}

	public String getEndpoint() {
		return endpoint;
	}

	public List<Event> getEventList() {
		return eventList;
	}

	public AdExtension.EventConfiguration getEventConfiguration() {
		return eventConfiguration;
	}

	public int getSessionResetAfter() {
		return sessionResetAfter;
	}

	public int getAdRequestTmax() {
		return adRequestTmax;
	}

	public int getAdNetworksLoadingTimeout() {
		return adNetworksLoadingTimeout;
	}

	public boolean getShowWithoutInternet() {
		return showWithoutInternet;
	}

	public List<TokenConfiguration> getTokenConfigurationsList() {
		return tokenConfigurationsList;
	}

	public Map<String, AdCachePlacementControl> getAdCachePlacementControlMap() {
		return adCachePlacementControlMap;
	}

	public Extras getExtras() {
		return extras;
	}

	public RestrictionMode getRestrictionMode() {
		return restrictionMode;
	}

	public static final class Builder {
		private final InitResponse r = new InitResponse();

		/**
		 * A null value is stored as given here, whereas generated protobuf setters throw
		 * NullPointerException on null.
		 */
		public Builder setEndpoint(String v) {
			r.endpoint = v;
			return this;
		}

		public Builder addEvent(Event v) {
			r.eventList = append(r.eventList, v);
			return this;
		}

		public Builder setEventConfiguration(AdExtension.EventConfiguration v) {
			r.eventConfiguration = v;
			return this;
		}

		public Builder setSessionResetAfter(int v) {
			r.sessionResetAfter = v;
			return this;
		}

		public Builder setAdRequestTmax(int v) {
			r.adRequestTmax = v;
			return this;
		}

		public Builder setAdNetworksLoadingTimeout(int v) {
			r.adNetworksLoadingTimeout = v;
			return this;
		}

		public Builder setShowWithoutInternet(boolean v) {
			r.showWithoutInternet = v;
			return this;
		}

		public Builder addTokenConfigurations(TokenConfiguration v) {
			r.tokenConfigurationsList = append(r.tokenConfigurationsList, v);
			return this;
		}

		/**
		 * A null key or value goes into the map here, whereas generated protobuf put methods throw
		 * NullPointerException for either.
		 */
		public Builder putAdCachePlacementControl(String key, AdCachePlacementControl v) {
			Map<String, AdCachePlacementControl> map = new LinkedHashMap<>(r.adCachePlacementControlMap);
			map.put(key, v);
			r.adCachePlacementControlMap = Collections.unmodifiableMap(map);
			return this;
		}

		public Builder setExtras(Extras v) {
			r.extras = v;
			return this;
		}

		public Builder setRestrictionMode(RestrictionMode v) {
			r.restrictionMode = v;
			return this;
		}

		/**
		 * Returns the builder's own instance, so setters called after build() still change that
		 * message; generated protobuf builders return a separate message.
		 */
		public InitResponse build() {
			return r;
		}

		private static <T> List<T> append(List<T> list, T v) {
			List<T> copy = new ArrayList<>(list);
			copy.add(v);
			return Collections.unmodifiableList(copy);
		}
	}
}
