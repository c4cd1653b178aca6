/*
 * One class serves several small callbacks, each chosen by the integer kind fixed when it is
 * built. As a LazyValue, get returns a fixed message for most kinds or the current year for kind
 * 14. As a listener callback, a acts only for kind 18 and invoke only for kinds 19 and 20; every
 * other kind returns without touching the listener. The static helpers throw an exception in place
 * of returning.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.os.Handler;

import io.bidmachine.core.ThreadUtils;
import io.bidmachine.internal.PrivacyHolder;
import io.bidmachine.media3.common.g0;
import io.bidmachine.media3.common.h0;
import io.bidmachine.media3.common.m_2;
import io.bidmachine.media3.exoplayer.r_2;
import io.bidmachine.utils.lazy.LazyValue;

import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class MessageProvider implements LazyValue,
        io.bidmachine.media3.common.util.i_2, io.bidmachine.media3.common.util.h {

    /**
     * Every switch in the class branches on this value; a kind with no case of its own falls to
     * that switch's default branch.
     */
    public final int kind;

    public MessageProvider(final int n) {
        kind = n;
    }

    /**
     * This constructor always sets kind 18, the only kind for which a passes the flags on to the
     * listener.
     */
    public MessageProvider(final r_2 player) {
        kind = 18;
    }

    public static void throwError() {
        throw new com.facebook.bolts.f((byte) 0, 12);
    }

    public static void throwIllegalState(final int value, final String message) {
        // The message is followed directly by the value with no separator, so throwIllegalState(5,
        // "bad size ") throws "bad size 5".
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static void throwSecurityError(final String message) {
        try {
            // The checked GeneralSecurityException is caught and passed through rethrow, so it
            // reaches the caller unchanged even though this method declares no checked exception.
            throw new GeneralSecurityException(message);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void a(final Object listener, final m_2 flags) {
        switch (kind) {
            case 18: {
                ((h0) listener).p(new g0(flags));
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public Object get() {
        // Any kind without its own case below, such as 12 or 18, returns this message.
        switch (kind) {
            default: {
                List values = PrivacyHolder.values;
                return "Access to platform data before init";
            }
            case 14: {
                Calendar calendar;
                // Calendar creation falls back first to the US locale and then to the GMT time
                // zone with the US locale; the year is returned boxed as an Integer.
                try {
                    calendar = Calendar.getInstance();
                } catch (Throwable defaultFailure) {
                    try {
                        calendar = Calendar.getInstance(Locale.US);
                    } catch (Throwable usLocaleFailure) {
                        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
                    }
                }
                return calendar.get(Calendar.YEAR);
            }
            case 13: {
                Handler handler = ThreadUtils.mainHandler;
                return "Manifest permission not found: android.permission.ACCESS_NETWORK_STATE. Check the integration.";
            }
            // Kinds 0 through 11 each return one fixed message about a colour, background,
            // resource, placeholder or broken-creative setting that could not be used.
            case 11: {
                return "PlaceholderSource don't found. Can't create Color";
            }
            case 10: {
                return "Not all BrokenCreativeDetector algorithms were applied, check if the algorithms are specified correctly";
            }
            case 9: {
                return "BrokenCreativeDetector algorithms is empty";
            }
            case 8: {
                return "ResourceSource don't found. Set one of: base64, url, payload";
            }
            case 7: {
                return "ResourceSource don't found. Set one of: html, xml";
            }
            case 6: {
                return "BackgroundSource don't found. Set one of: color, gradient";
            }
            case 5: {
                return "BackgroundSource don't found. Can't create Image";
            }
            case 4: {
                return "Not all colors were parsed, check if the colors are specified correctly";
            }
            case 3: {
                return "BackgroundSource don't found. Can't create Color";
            }
            case 2: {
                return "Failed to parse all colors. Check if colors are specified correctly.";
            }
            case 1: {
                return "ColorSource don't found. Set one of: color, gradient, context_color, context_gradient";
            }
            case 0: {
                return "ColorSource don't found. Can't create Gradient";
            }
        }
    }

    @Override
    public void invoke(final Object listener) {
        // Kind 19 hands the listener an error built around a "Player release timed out."
        // exception, kind 20 reports the first rendered frame, and kinds 21 to 27 and all others
        // do nothing.
        switch (kind) {
            default: {
                return;
            }
            case 19: {
                h0 playerListener = (h0) listener;
                com.facebook.bolts.f timeout = new com.facebook.bolts.f("Player release timed out.", 10);
                playerListener.l(new io.bidmachine.media3.exoplayer.i_2(2, timeout, 1003));
                return;
            }
            case 20: {
                ((h0) listener).onRenderedFirstFrame();
                return;
            }
            case 21: {
                return;
            }
            case 22: {
                return;
            }
            case 23: {
                return;
            }
            case 24: {
                return;
            }
            case 25: {
                return;
            }
            case 26: {
                return;
            }
            case 27: {
                return;
            }
        }
    }

    /**
     * Because T is erased, the cast is not checked and the throwable is rethrown as is, checked or
     * not; the RuntimeException return type lets callers write throw rethrow(t) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

}
