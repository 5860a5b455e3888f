// A plain stand-in for Play Billing (com.android.billingclient:billing), because Play Billing is not
// served here. Only the members this app calls, answering from StandInPlayStore.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store behind the stand-in BillingClient: a fixed catalogue and the purchases of this
 * process's user. It answers UNPAID: the purchase flow ends as USER_CANCELED and nothing is owned.
 * Only test code may call {@link #setAnswersPaid(boolean)} (and {@link #reset()}); then the flow
 * completes with a PURCHASED, not yet acknowledged purchase.
 */
public final class StandInPlayStore {

    /** Catalogue: a yearly and a monthly subscription (one base-plan offer each), a one-time product. */
    private static final List<ProductDetails> CATALOG = Arrays.asList(
            subscription("premium_yearly", "Premium yearly", "$19.99", 19_990_000L, "P1Y"),
            subscription("premium_monthly", "Premium monthly", "$2.99", 2_990_000L, "P1M"),
            new ProductDetails("premium_lifetime", BillingClient.ProductType.INAPP, "Premium lifetime",
                    new ProductDetails.OneTimePurchaseOfferDetails("$29.99", 29_990_000L), null));

    private static final Object LOCK = new Object();
    private static boolean answersPaid = false;
    private static int nextToken = 1;
    /** Owned (not consumed) purchases by token. */
    private static final Map<String, Owned> owned = new LinkedHashMap<>();
    /** Latest purchase per product id, consumed ones included. */
    private static final Map<String, PurchaseHistoryRecord> history = new LinkedHashMap<>();

    private StandInPlayStore() {
    }

    /** For tests only: true makes the purchase flow complete with a purchase; false (the default) cancels it. */
    public static void setAnswersPaid(boolean paid) {
        synchronized (LOCK) {
            answersPaid = paid;
        }
    }

    /** For tests only: back to unpaid with nothing owned and no history. */
    public static void reset() {
        synchronized (LOCK) {
            answersPaid = false;
            owned.clear();
            history.clear();
        }
    }

    private static ProductDetails subscription(String id, String title, String price, long micros, String period) {
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(price, micros, period);
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                id + ":base", new ProductDetails.PricingPhases(Collections.singletonList(phase)));
        return new ProductDetails(id, BillingClient.ProductType.SUBS, title, null, Collections.singletonList(offer));
    }

    @Nullable
    static ProductDetails find(@NonNull String productId, @NonNull String productType) {
        for (ProductDetails details : CATALOG) {
            if (details.getProductId().equals(productId) && details.getProductType().equals(productType)) {
                return details;
            }
        }
        return null;
    }

    /** What a purchase flow ended with: a BillingResponseCode, and the new purchase on OK. */
    static final class Outcome {
        final int responseCode;
        @Nullable
        final Purchase purchase;

        Outcome(int responseCode, @Nullable Purchase purchase) {
            this.responseCode = responseCode;
            this.purchase = purchase;
        }
    }

    /** Runs the purchase of one product. */
    @NonNull
    static Outcome purchase(@NonNull ProductDetails details) {
        synchronized (LOCK) {
            if (find(details.getProductId(), details.getProductType()) == null) {
                return new Outcome(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, null);
            }
            if (!answersPaid) {
                return new Outcome(BillingClient.BillingResponseCode.USER_CANCELED, null);
            }
            for (Owned item : owned.values()) {
                if (item.productId.equals(details.getProductId())) {
                    return new Outcome(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, null);
                }
            }
            Owned item = new Owned(details.getProductId(), details.getProductType(),
                    "stand-in-token-" + (nextToken++), System.currentTimeMillis());
            owned.put(item.token, item);
            history.put(item.productId, new PurchaseHistoryRecord(item.productId, item.token, item.time));
            return new Outcome(BillingClient.BillingResponseCode.OK, item.snapshot());
        }
    }

    @NonNull
    static List<Purchase> ownedPurchases(@NonNull String productType) {
        synchronized (LOCK) {
            List<Purchase> result = new ArrayList<>();
            for (Owned item : owned.values()) {
                if (item.productType.equals(productType)) result.add(item.snapshot());
            }
            return result;
        }
    }

    @NonNull
    static List<PurchaseHistoryRecord> history(@NonNull String productType) {
        synchronized (LOCK) {
            List<PurchaseHistoryRecord> result = new ArrayList<>();
            for (PurchaseHistoryRecord record : history.values()) {
                ProductDetails details = find(record.getProducts().get(0), productType);
                if (details != null) result.add(record);
            }
            return result;
        }
    }

    /** Marks the owned purchase acknowledged; false when the token is not owned. */
    static boolean acknowledge(@NonNull String token) {
        synchronized (LOCK) {
            Owned item = owned.get(token);
            if (item == null) return false;
            item.acknowledged = true;
            return true;
        }
    }

    /** Uses up the owned purchase, so it can be bought again; false when the token is not owned. */
    static boolean consume(@NonNull String token) {
        synchronized (LOCK) {
            return owned.remove(token) != null;
        }
    }

    private static final class Owned {
        final String productId;
        final String productType;
        final String token;
        final long time;
        boolean acknowledged;

        Owned(String productId, String productType, String token, long time) {
            this.productId = productId;
            this.productType = productType;
            this.token = token;
            this.time = time;
        }

        Purchase snapshot() {
            return new Purchase(productId, token, Purchase.PurchaseState.PURCHASED, acknowledged, time);
        }
    }
}
