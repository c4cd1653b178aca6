package io.bidmachine;

/**
 * App parameters of requests, read from their source.
 */
public final class AppParams {

    public final AppInfoSource source;

    public AppParams(final AppInfoSource source) {
        this.source = source;
    }

}
