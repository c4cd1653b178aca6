/*
 * Robolectric tests of CallbackAdapter, where the int passed with its target selects the
 * behaviour. Each case checks the result through the returned value, the main looper or ShadowLog.
 */
package app.adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.media3.exoplayer.audio.e;
import io.bidmachine.media3.exoplayer.audio.t_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// A plain Application: these cases need no app start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackAdapterAndroidTest {
    @Test
    public void p17_otherTypesReturnTheHeldValue() {
        Application app = RuntimeEnvironment.getApplication();
        CallbackAdapter adapter = new CallbackAdapter(
                new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f(app, 0), 3);
        // Kind 3 is expected to hand back the application given to the wrapped object, as the same
        // instance.
        assertSame(app, adapter.get());
    }

    @Test
    public void p31_sinkErrorIsLoggedAndPostedOnlyWithAHandler() {
        List<Exception> seen = new ArrayList<>();
        Exception error = new IllegalStateException("sink");
        // The first adapter has no Handler and the second has the main looper's; both log, but
        // only the second delivers the error to the consumer.
        new CallbackAdapter(new t_2(new e(null, seen::add)), 0).onAudioSinkError(error);
        new CallbackAdapter(new t_2(new e(new Handler(Looper.getMainLooper()), seen::add)), 0).onAudioSinkError(error);
        // Nothing reaches the consumer until the looper is idled, so the delivery is posted, not
        // direct.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        assertSame(error, seen.get(0));
        // Two log entries under the tag, one per adapter, and the first carries the error as its
        // throwable.
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
        assertSame(error, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").get(0).throwable);
    }

    @Test
    public void p32_platformAudioAttributesForMedia() {
        CallbackAdapter adapter = new CallbackAdapter(new io.bidmachine.media3.common.d_2(AudioAttributes.CONTENT_TYPE_MUSIC));
        AudioAttributes attributes = (AudioAttributes) adapter.target;
        // The single-argument constructor is expected to set type 22 and build platform
        // AudioAttributes for music with media usage.
        assertEquals(22, adapter.type);
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, attributes.getContentType());
        assertEquals(AudioAttributes.USAGE_MEDIA, attributes.getUsage());
    }
}
