/*
 * Checks that applyAuctionPrice returns a new response whose bids have each ${AUCTION_PRICE}
 * replaced with the bid price, in both the markup and the billing URL. Other fields and the input
 * response stay untouched. A second test checks that the OpenRTB client holder builds its client
 * once.
 */
package com.moloco.sdk.internal.ortb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.ortb.model.SeatBid;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.OkHttpClient;

import org.junit.Test;

public class AuctionPriceMacrosTest {
    @Test
    public void replacesEveryPriceMacroInEachBidAndLeavesTheInput() {
        Object ext = new Object();
        Bid first = new Bid("<a p=${AUCTION_PRICE}>${AUCTION_PRICE}</a>", 2.5f, "https://b/w?p=${AUCTION_PRICE}&q=${AUCTION_PRICE}", ext, "net", "meta");
        // The second bid contains only near-miss forms of the macro and has no billing URL, so
        // nothing in it may change.
        Bid second = new Bid("$AUCTION_PRICE {AUCTION_PRICE}", 0.0001f, null, null, null, null);
        BidResponse input = new BidResponse(Arrays.asList(new SeatBid(Collections.singletonList(first)), new SeatBid(Collections.singletonList(second))));

        BidResponse out = AuctionPriceMacros.applyAuctionPrice(input);

        Bid a = (Bid) ((SeatBid) out.seatBids.get(0)).bids.get(0);
        // Both occurrences are replaced, and the float 2.5f is written out as 2.5.
        assertEquals("<a p=2.5>2.5</a>", a.adm);
        assertEquals("https://b/w?p=2.5&q=2.5", a.burl);
        assertEquals(2.5f, a.price, 0f);
        // Fields that carry no macro are passed over by reference, not copied.
        assertSame(ext, a.ext);
        assertEquals("net", a.sourceName);
        assertEquals("meta", a.metadata);
        Bid b = (Bid) ((SeatBid) out.seatBids.get(1)).bids.get(0);
        assertEquals("$AUCTION_PRICE {AUCTION_PRICE}", b.adm);
        // A null billing URL stays null instead of failing the replacement.
        assertNull(b.burl);
        assertNotSame(first, a);
        // The input bid still holds its macros, which shows the result is built from new Bid
        // objects.
        assertEquals("<a p=${AUCTION_PRICE}>${AUCTION_PRICE}</a>", first.adm);
        assertEquals("https://b/w?p=${AUCTION_PRICE}&q=${AUCTION_PRICE}", first.burl);
    }

    @Test
    public void openRtbClientIsBuiltOnce() {
        OkHttpClient client = (OkHttpClient) HttpClientHolder.client.getValue();
        assertSame(client, HttpClientHolder.client.getValue());
    }
}
