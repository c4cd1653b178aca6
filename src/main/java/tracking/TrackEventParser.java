package tracking;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.InitResponse;

import java.util.List;
import java.util.Map;

/**
 * Reads the per-event tracking settings of the init response.
 */
public final class TrackEventParser {

    private TrackEventParser() {
    }

    /**
     * Puts each event's setting under its TrackEventType; events of an unknown type are skipped.
     */
    public static void fill(final Map<TrackEventType, Boolean> settings, final List<InitResponse.Event> events) {
        if (events == null) {
            return;
        }
        for (InitResponse.Event event : events) {
            for (TrackEventType type : TrackEventType.values()) {
                if (type.actionValue.equals(event.getType())) {
                    settings.put(type, event.getEnabled());
                }
            }
        }
    }

}
