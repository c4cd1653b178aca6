package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import com.google.android.exoplayer2.Player;

import io.bidmachine.media3.common.h0;

import java.util.List;

/**
 * Sends the stored cue list to one of two listener types, picked by type.
 */
public final class f implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, io.bidmachine.media3.common.util.h {
  public final int type;
  public final List cues;

  public f(List list, int type) {
    this.type = type;
    this.cues = list;
  }

  public f(int type, Object unused, List list) {
    this.type = type;
    this.cues = list;
  }

  @Override
  public final void invoke(Object obj) {
    // Type 0 and any type above 2 deliver nothing. Types 1 and 2 pass the same list instance, so
    // later changes to it are visible to the listener.
    switch (this.type) {
      case 0:
        // Nothing to notify.
        break;
      case 1:
        ((Player.Listener) obj).onCues(this.cues);
        break;
      case 2:
        ((h0) obj).onCues(this.cues);
        break;
      default:
        // Nothing to notify.
        break;
    }
  }
}
