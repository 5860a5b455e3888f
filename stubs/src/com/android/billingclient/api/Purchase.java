// A plain stand-in for Play Billing (com.android.billingclient:billing), because Play Billing is not
// served here. Only the members this app calls, answering from StandInPlayStore.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A snapshot of one purchase as the store reported it; like the real one it does not change
 * afterwards (query again to see it acknowledged). Two snapshots are equal when all their fields
 * are.
 */
public final class Purchase {
    private final String productId;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;
    private final long purchaseTime;

    Purchase(String productId, String purchaseToken, int purchaseState, boolean acknowledged, long purchaseTime) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.purchaseTime = purchaseTime;
    }

    /** One of PurchaseState. */
    public int getPurchaseState() {
        return purchaseState;
    }

    /** The product ids bought (one here). */
    @NonNull
    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(productId));
    }

    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Purchase)) return false;
        Purchase that = (Purchase) other;
        return productId.equals(that.productId) && purchaseToken.equals(that.purchaseToken)
                && purchaseState == that.purchaseState && acknowledged == that.acknowledged
                && purchaseTime == that.purchaseTime;
    }

    @Override
    public int hashCode() {
        return purchaseToken.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Purchase{productId='" + productId + "', purchaseToken='" + purchaseToken
                + "', purchaseState=" + purchaseState + ", acknowledged=" + acknowledged + "}";
    }

    /** The states of a purchase. */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
