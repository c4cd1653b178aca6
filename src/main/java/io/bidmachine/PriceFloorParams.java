package io.bidmachine;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Price floors by id, in the order added.
 */
public final class PriceFloorParams {

    public final Map<String, Double> priceFloors = new LinkedHashMap<>();

    public PriceFloorParams addPriceFloor(final String id, final double price) {
        priceFloors.put(id, price);
        return this;
    }

}
