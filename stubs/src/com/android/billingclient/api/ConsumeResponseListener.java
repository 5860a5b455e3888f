// A plain stand-in for Play Billing (com.android.billingclient:billing), because Play Billing is not
// served here. Only the members this app calls, answering from StandInPlayStore.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Answer of BillingClient.consumeAsync, with the token of the consumed purchase. */
public interface ConsumeResponseListener {
    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
