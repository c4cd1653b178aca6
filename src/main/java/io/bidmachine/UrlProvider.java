package io.bidmachine;

/**
 * Where auction requests go. The init response's endpoint replaces the URL when it is not empty.
 */
public final class UrlProvider {

    public static volatile String auctionUrl;

    private UrlProvider() {
    }

    public static void setAuctionUrlFromInit(final String endpoint) {
        if (endpoint != null && !endpoint.isEmpty()) {
            auctionUrl = endpoint;
        }
    }

}
