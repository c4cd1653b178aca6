package io.bidmachine.internal;

/**
 * What requests report about the session.
 */
public final class SessionMetadata {

    public final String sessionId;

    public SessionMetadata(final String sessionId) {
        this.sessionId = sessionId;
    }

}
