// A plain stand-in for Play Billing (com.android.billingclient:billing), because Play Billing is not
// served here. Only the members this app calls, answering from StandInPlayStore.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/** The latest purchase the user made of one product, even if it was consumed since. */
public final class PurchaseHistoryRecord {
    private final String productId;
    private final String purchaseToken;
    private final long purchaseTime;

    PurchaseHistoryRecord(String productId, String purchaseToken, long purchaseTime) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    @NonNull
    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseHistoryRecord)) return false;
        PurchaseHistoryRecord that = (PurchaseHistoryRecord) other;
        return productId.equals(that.productId) && purchaseToken.equals(that.purchaseToken)
                && purchaseTime == that.purchaseTime;
    }

    @Override
    public int hashCode() {
        return purchaseToken.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "PurchaseHistoryRecord{productId='" + productId + "', purchaseToken='" + purchaseToken + "'}";
    }
}
