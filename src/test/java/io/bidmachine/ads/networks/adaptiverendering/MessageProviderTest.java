/*
 * Checks under Robolectric what MessageProvider and the three Unsupported…Message converters
 * produce for given constructor arguments. The int handed to MessageProvider picks what it does,
 * so this one class is expected to give fixed error texts, SDK diagnostic values, player listener
 * callbacks and thrown exceptions. The listener test collects every callback into one list, so the
 * count and order of entries show which calls reach the listener. No test shares state with
 * another.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.bidmachine.media3.common.g0;
import io.bidmachine.media3.common.h0;
import io.bidmachine.media3.common.m_2;
import io.bidmachine.media3.exoplayer.i_2;
import io.bidmachine.media3.exoplayer.r_2;
import io.bidmachine.protobuf.rendering.Rendering;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric because kind 13 touches the main-thread Handler.
@RunWith(RobolectricTestRunner.class)
public class MessageProviderTest {
	@Test
	public void convertersGiveUnsupportedValueTexts() {
		assertEquals("Unsupported CacheType - CACHE_TYPE_INVALID",
				new UnsupportedCacheTypeMessage(Rendering.CacheType.CACHE_TYPE_INVALID, 1).get());
		assertEquals("Unsupported Orientation - UNRECOGNIZED",
				new UnsupportedOrientationMessage(Rendering.Orientation.UNRECOGNIZED, 0).get());
		// The second argument picks the wording. With 0 the value is named SourceAnchor and a null
		// prints as "null". With 1 it is named Anchor for SideType, and a null throws, as the
		// assertion below shows.
		assertEquals("Unsupported SourceAnchor - null", new UnsupportedAnchorMessage(null, 0).get());
		assertEquals("Unsupported Anchor for SideType - ANCHOR_TOP",
				new UnsupportedAnchorMessage(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_TOP, 1).get());
		// Unlike the anchor converter with 0, the cache-type converter throws on a null value
		// instead of printing it.
		assertThrows(NullPointerException.class, () -> new UnsupportedCacheTypeMessage(null, 0).get());
		assertThrows(NullPointerException.class, () -> new UnsupportedAnchorMessage(null, 1).get());
		// Texts are compared exactly, wording included, so any change to a message must be matched
		// here.
		assertEquals("ColorSource don't found. Can't create Gradient", new MessageProvider(0).get());
		assertEquals("PlaceholderSource don't found. Can't create Color", new MessageProvider(11).get());
	}

	@Test
	public void sdkDiagnosticValuesByKind() {
		// Kind 14 gives the calendar year read when get() runs, so the expected value is computed
		// the same way, not fixed.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), new MessageProvider(14).get());
		assertEquals("Manifest permission not found: android.permission.ACCESS_NETWORK_STATE. Check the integration.",
				new MessageProvider(13).get());
		// Three unrelated kinds share one text.
		for (int kind : new int[] {12, 16, 40}) {
			assertEquals("Access to platform data before init", new MessageProvider(kind).get());
		}
	}

	@Test
	public void playerEventsReachTheListener() {
		List<Object> got = new ArrayList<>();
		// Each overridden callback appends to the same list, so list order records call order;
		// other callbacks keep h0's empty defaults.
		h0 listener = new h0() {
			public void p(g0 events) {
				got.add(events.a);
			}

			public void l(i_2 error) {
				got.add(error);
			}

			public void onRenderedFirstFrame() {
				got.add("frame");
			}
		};
		m_2 flags = new m_2(1, 4);
		// Unlike the other MessageProvider instances here, this one is built around an object, not
		// an int.
		MessageProvider finished = new MessageProvider(new r_2());
		finished.a(listener, flags);
		finished.invoke(listener);
		new MessageProvider(19).a(listener, flags);
		new MessageProvider(19).invoke(listener);
		new MessageProvider(20).invoke(listener);
		new MessageProvider(21).invoke(listener);
		// Six calls leave exactly three entries: the flag set itself, an error, then the
		// first-frame marker. The other calls add nothing.
		assertEquals(3, got.size());
		// assertSame shows that the flag set passed to a() reaches p() as the same instance,
		// wrapped in g0, not a copy.
		assertSame(flags, got.get(0));
		i_2 error = (i_2) got.get(1);
		// The type and code are checked as raw numbers. The text is read from the error's cause,
		// not from the error itself.
		assertEquals(2, error.type);
		assertEquals(1003, error.errorCode);
		assertEquals("Player release timed out.", error.getCause().getMessage());
		assertEquals("frame", got.get(2));
	}

	@Test
	public void throwHelpers() {
		// Only the thrown type is pinned, not its message.
		RuntimeException noBranch = assertThrows(RuntimeException.class, MessageProvider::throwError);
		assertTrue(noBranch instanceof com.facebook.bolts.f);
		// The prefix comes first and the number is appended: "Bad size " and 3 give "Bad size 3".
		assertEquals("Bad size 3",
				assertThrows(IllegalStateException.class, () -> MessageProvider.throwIllegalState(3, "Bad size ")).getMessage());
		// GeneralSecurityException is a checked exception, so it is caught as Throwable and its
		// type is checked afterwards.
		Throwable security = assertThrows(Throwable.class, () -> MessageProvider.throwSecurityError("key"));
		assertTrue(security instanceof GeneralSecurityException);
		assertEquals("key", security.getMessage());
	}
}
