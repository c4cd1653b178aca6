package auction;

import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.k1_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One network load of an auction: its owner (held weakly), the network ad units it fills, the
 * auction listener and whether it was released or canceled.
 */
public class AuctionLoadCallback {
    public final NetworkAdUnitManager networkAdUnitManager;
    public final AtomicBoolean isReleased = new AtomicBoolean(false);
    public final AtomicBoolean isCanceled = new AtomicBoolean(false);
    public final WeakReference<Object> ownerReference;
    private k1_2 auctionListener;

    public AuctionLoadCallback(Object owner, NetworkAdUnitManager networkAdUnitManager, k1_2 auctionListener) {
        this.ownerReference = new WeakReference<>(owner);
        this.networkAdUnitManager = networkAdUnitManager;
        this.auctionListener = auctionListener;
    }

    public k1_2 getAuctionListener() {
        return auctionListener;
    }

    /**
     * Ends the load: later results count as stopped and reach no listener.
     */
    public void finish() {
        isReleased.set(true);
        auctionListener = null;
    }
}
