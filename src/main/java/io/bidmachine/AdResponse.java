/*
 * Holds one auction result: the request parameters it answers, its price, whether it may be cached
 * and the winning network ad unit, all fixed at construction, plus mutable state. The status may
 * be changed through setStatus from any thread, while expired and released are flags that only
 * notifyExpired and release set, and nothing here sets them back to false.
 */
package io.bidmachine;

/**
 * An auction result: its price, the winning network ad unit and its cache state.
 */
public class AdResponse {
    private final AdRequestParameters adRequestParameters;
    private final double price;
    private final boolean cacheable;
    private final Object winnerNetworkAdUnit;
    /**
     * Volatile, so a status set on one thread is seen by readers on others; every response starts
     * at Idle.
     */
    private volatile n1_2 status = n1_2.Idle;
    public boolean expired;
    public boolean released;

    public AdResponse(AdRequestParameters adRequestParameters, double price, boolean cacheable, Object winnerNetworkAdUnit) {
        this.adRequestParameters = adRequestParameters;
        this.price = price;
        this.cacheable = cacheable;
        this.winnerNetworkAdUnit = winnerNetworkAdUnit;
    }

    public AdRequestParameters getAdRequestParameters() {
        return adRequestParameters;
    }

    public double getPrice() {
        return price;
    }

    public boolean canCache() {
        return cacheable;
    }

    public Object getWinnerNetworkAdUnit() {
        return winnerNetworkAdUnit;
    }

    public n1_2 getStatus() {
        return status;
    }

    public void setStatus(n1_2 status) {
        this.status = status;
    }

    /**
     * Marks the response expired; an expired response that is no longer cached is also released.
     */
    public void notifyExpired(boolean removedFromCache) {
        expired = true;
        if (removedFromCache) {
            release();
        }
    }

    public void release() {
        released = true;
    }

    @Override
    public String toString() {
        return "AdResponse(price=" + price + ", status=" + status + ")";
    }
}
