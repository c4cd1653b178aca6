/*
 * Rewrites a bid response so each bid's adm and burl carry that bid's own price in place of the
 * ${AUCTION_PRICE} macro. New seat bid and bid objects are built in the same order and counts, and
 * the other bid fields are passed through.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.ortb.model.SeatBid;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public abstract class AuctionPriceMacros {
    /**
     * Matches the literal text ${AUCTION_PRICE}; the dollar sign and braces are escaped so they
     * are not read as regex syntax.
     */
    public static final Regex auctionPriceRegex = new Regex("\\$\\{AUCTION_PRICE\\}");

    // Replaces the ${AUCTION_PRICE} macro in each bid's markup and URL with the bid's price.
    public static final BidResponse applyAuctionPrice(final BidResponse response) {
        Iterable seatBids = response.seatBids;
        // Capacity is the input size when seatBids is a Collection and 10 otherwise; only capacity
        // depends on it, not content.
        ArrayList updatedSeatBids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seatBids, 10));
        for (SeatBid seatBid : (Iterable<SeatBid>) seatBids) {
            Iterable bids = seatBid.bids;
            ArrayList updatedBids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bids, 10));
            for (Bid bid : (Iterable<Bid>) bids) {
                float price = bid.price;
                // Uses Float's own text form: a price of 1.5f gives "1.5", so "p=${AUCTION_PRICE}"
                // in adm becomes "p=1.5".
                String priceText = Float.valueOf(price).toString();
                if (priceText == null) {
                    priceText = "";
                }
                String adm = auctionPriceRegex.replace(bid.adm, priceText);
                // A null burl stays null rather than being passed to the regex.
                String burl = bid.burl != null ? auctionPriceRegex.replace(bid.burl, priceText) : null;
                updatedBids.add(new Bid(adm, price, burl, bid.ext, bid.sourceName, bid.metadata));
            }
            updatedSeatBids.add(new SeatBid(updatedBids));
        }
        return new BidResponse(updatedSeatBids);
    }
}
