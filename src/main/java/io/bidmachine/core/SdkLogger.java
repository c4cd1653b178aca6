/*
 * Static log front whose fields are volatile, so a setup done on one thread is seen by callers on
 * others; until setup runs, the tag is the default.
 */
package io.bidmachine.core;

import io.bidmachine.utils.lazy.LazyValue;

import kotlin.jvm.functions.Function0;

/**
 * The SDK's log. setup(tag) takes the logger from loggerProvider and sets the tag of the
 * one-argument calls.
 */
public final class SdkLogger {

    public static final String DEFAULT_TAG = "BidMachine";

    public static volatile Function0<? extends Logger> loggerProvider;

    public static volatile Logger logger;

    private static volatile String tag = DEFAULT_TAG;

    private SdkLogger() {
    }

    public static void setup(final String tag) {
        SdkLogger.tag = tag;
        // loggerProvider must be set before setup, or invoking it throws a NullPointerException.
        logger = loggerProvider.invoke();
    }

    public static void d(final String message) {
        // The lambda defers building the text to the logger; d and logError need setup first,
        // since logger is null until then.
        logger.debug(tag, () -> message);
    }

    public static void logError(final Throwable throwable) {
        logger.error(tag, throwable);
    }

    public interface Logger {

        void debug(String tag, LazyValue message);

        void error(String tag, Throwable throwable);

    }

}
