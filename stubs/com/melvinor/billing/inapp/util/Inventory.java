/* Stand-in for the in-app billing service: the items that the user owns. */
package com.melvinor.billing.inapp.util;

import java.util.Set;

public class Inventory {

    private final Set<String> owned;

    Inventory(Set<String> owned) {
        this.owned = owned;
    }

    public boolean hasPurchase(String sku) {
        return owned.contains(sku);
    }

    public Purchase getPurchase(String sku) {
        return hasPurchase(sku) ? new Purchase(sku) : null;
    }
}
