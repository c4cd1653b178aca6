package io.bidmachine;

import io.bidmachine.utils.a_2;

/**
 * An ad request: keeps the outcome of its API request and the auction URL it was won at.
 */
public class AdRequest {
    public String auctionUrl;
    public AdResponse adResponse;
    public a_2 error;
    public Object failedRequest;

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    public void processApiRequestSuccess(AdResponse adResponse) {
        this.adResponse = adResponse;
        this.error = null;
    }

    public void processApiRequestFail(a_2 error) {
        this.adResponse = null;
        this.error = error;
    }

    /**
     * A request that was loaded and then failed: request is the one that failed.
     */
    public void processApiRequestLoadedFail(Object request, a_2 error) {
        this.failedRequest = request;
        processApiRequestFail(error);
    }
}
