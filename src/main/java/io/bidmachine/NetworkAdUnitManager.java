package io.bidmachine;

/**
 * Holds the network ad unit that won the current auction.
 */
public class NetworkAdUnitManager {
    public Object auctionResult;
    public boolean auctionCleared;

    public void notifyNetworkAuctionResult(Object winner) {
        auctionResult = winner;
        auctionCleared = false;
    }

    public void notifyNetworkClearAuction() {
        auctionResult = null;
        auctionCleared = true;
    }
}
