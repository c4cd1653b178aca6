/*
 * Being a Function0 of SdkLogger.Logger, it fits SdkLogger's loggerProvider; invoke ignores kind
 * and builds a new logcat logger on every call.
 */
package io.bidmachine;

import android.util.Log;

import io.bidmachine.core.SdkLogger;
import io.bidmachine.utils.lazy.LazyValue;

import kotlin.jvm.functions.Function0;

/**
 * Provides the SDK logger chosen by kind; kind 21 (and any other) writes to logcat.
 */
public final class LoggerFactory implements Function0<SdkLogger.Logger> {

    public final int kind;

    public LoggerFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public SdkLogger.Logger invoke() {
        return new SdkLogger.Logger() {
            @Override
            public void debug(final String tag, final LazyValue message) {
                // The lazy message is only computed when logcat allows DEBUG for the tag, so a
                // disabled tag costs no string building.
                if (Log.isLoggable(tag, Log.DEBUG)) {
                    Log.d(tag, String.valueOf(message.get()));
                }
            }

            @Override
            public void error(final String tag, final Throwable throwable) {
                // String.valueOf turns a null exception message into the text "null".
                Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
            }
        };
    }

}
