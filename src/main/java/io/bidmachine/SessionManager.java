package io.bidmachine;

import java.util.UUID;

/**
 * The SDK session: one id, renewed when it is read after more than resetAfter seconds without
 * being read (0 = never renewed).
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private String sessionId = UUID.randomUUID().toString();
    private long lastReadMs = System.currentTimeMillis();
    private int resetAfterSeconds;

    public static SessionManager get() {
        return INSTANCE;
    }

    public synchronized String getSessionId() {
        long now = System.currentTimeMillis();
        if (resetAfterSeconds > 0 && now - lastReadMs > resetAfterSeconds * 1000L) {
            sessionId = UUID.randomUUID().toString();
        }
        lastReadMs = now;
        return sessionId;
    }

    public synchronized void setSessionResetAfter(final int seconds) {
        resetAfterSeconds = seconds;
    }

}
