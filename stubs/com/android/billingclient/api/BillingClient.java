// Stand-in for Google Play Billing's BillingClient: no store and no payment service are served
// here. It connects OK, answers a product query with the products asked for, and answers every
// purchase unpaid (onPurchasesUpdated with no purchase). Only a test can make a purchase paid, by
// setting testPurchasesPaid; consumeAsync then confirms the purchase's token, once. Every answer
// comes through the main looper, never inside the call.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    /** Set by tests only, never by the app: while true, a purchase comes back paid. */
    public static boolean testPurchasesPaid;

    private final PurchasesUpdatedListener listener;
    private final Set<String> unconsumed = new HashSet<>();
    private boolean ready;
    private int tokens;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        ArrayList<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) found.add(new SkuDetails(sku));
        post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (testPurchasesPaid) {
            String token = "test-token-" + (++tokens);
            unconsumed.add(token);
            ArrayList<Purchase> paid = new ArrayList<>();
            paid.add(new Purchase(params.getSkuDetails().getSku(), token));
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, "paid by a test"), paid));
        } else {
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED,
                    "no payment service here: the purchase stays unpaid"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        int code = unconsumed.remove(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        post(() -> responseListener.onConsumeResponse(new BillingResult(code, ""), token));
    }
}
