/*
 * Wraps one BillingClient in a single shared instance for in-app products. A caller sets the skus
 * and the four listeners, then calls build, which connects; a setup that answers OK queries the
 * skus' details and stores them by sku, and purchaseInApp can buy only a sku found in that store.
 * Purchase answers arrive at the purchases-updated listener given in build, and consumeAsync uses
 * up a purchase by its token. Each answer goes to the matching listener, which is called without a
 * null check, so every listener must be set before its answer can arrive.
 */
package com.fenvelix.fish2.online;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play billing for the game's in-app products: connects, queries the products' details,
 * buys and consumes, and reports each answer to the listeners MainActivity sets.
 */
public class GoogleBillingUtil {
    /**
     * Created when the class loads, and getInstance always hands out this same object, so the
     * client, the details map and the listeners are shared by all callers.
     */
    private static final GoogleBillingUtil instance = new GoogleBillingUtil();
    /**
     * Read only when the details query is built, so a change made after that query has started is
     * not asked for; with the empty default the query asks for no sku at all.
     */
    private static String[] inAppSkus = new String[0];

    private BillingClient billingClient;
    /**
     * Filled only by a details query that answers OK; a sku returned twice keeps the later
     * details. Until the query answers it is empty, and every purchase reports onPurchaseError.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    private OnPurchaseFinishedListener onPurchaseFinishedListener;
    private OnQueryFinishedListener onQueryFinishedListener;
    private OnStartSetupFinishedListener onStartSetupFinishedListener;
    private OnConsumeResponseListener onConsumeResponseListener;

    public static GoogleBillingUtil getInstance() {
        return instance;
    }

    /** The game sells no subscriptions, so only the in-app skus are queried. */
    public static void setSkus(String[] inAppSkus, String[] subsSkus) {
        // subsSkus is not kept.
        GoogleBillingUtil.inAppSkus = inAppSkus;
    }

    public GoogleBillingUtil setOnPurchaseFinishedListener(OnPurchaseFinishedListener listener) {
        onPurchaseFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnQueryFinishedListener(OnQueryFinishedListener listener) {
        onQueryFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnStartSetupFinishedListener(OnStartSetupFinishedListener listener) {
        onStartSetupFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnConsumeResponseListener(OnConsumeResponseListener listener) {
        onConsumeResponseListener = listener;
        return this;
    }

    /** Makes the billing client and connects; the skus set after this are queried once it answers. */
    public GoogleBillingUtil build(Context context) {
        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) -> {
                    // A success needs both an OK code and a non-null list; an OK answer with a
                    // null list, for example, goes to onPurchaseFail with the OK code.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        onPurchaseFinishedListener.onPurchaseSuccess(purchases);
                    } else {
                        onPurchaseFinishedListener.onPurchaseFail(billingResult.getResponseCode());
                    }
                })
                .enablePendingPurchases()
                .build();
        // Connecting is asynchronous: build returns at once and the setup listener hears the
        // outcome later.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onStartSetupFinishedListener.onSetupSuccess();
                    // The query is chained here so it runs only on a connection that answered OK;
                    // a failed setup leaves the details map empty.
                    queryInAppSkuDetails();
                } else {
                    onStartSetupFinishedListener.onSetupFail(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // This callback carries no result code, so the listener hears onSetupError without
                // one.
                onStartSetupFinishedListener.onSetupError();
            }
        });
        return this;
    }

    private void queryInAppSkuDetails() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Arrays.asList(inAppSkus))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        // On success every returned detail is stored before onQuerySuccess fires, so the listener
        // may start a purchase straight away.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                }
                // The type passed on is always INAPP, the only type this class queries.
                onQueryFinishedListener.onQuerySuccess(BillingClient.SkuType.INAPP, skuDetailsList);
            } else {
                onQueryFinishedListener.onQueryFail(billingResult.getResponseCode());
            }
        });
    }

    /** Starts the billing flow for the sku; its answer reaches the purchases-updated listener. */
    public void purchaseInApp(Activity activity, String skuId) {
        // An unknown sku, or any sku before the query has answered, reports onPurchaseError and
        // starts no billing flow.
        SkuDetails skuDetails = skuDetailsMap.get(skuId);
        if (skuDetails == null) {
            onPurchaseFinishedListener.onPurchaseError();
            return;
        }
        // The outcome reaches the purchases-updated listener set in build, not the result of this
        // call.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    public void consumeAsync(String purchaseToken) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // The token handed to onConsumeSuccess is the one the answer carries.
        billingClient.consumeAsync(params, (billingResult, token) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                onConsumeResponseListener.onConsumeSuccess(token);
            } else {
                onConsumeResponseListener.onConsumeFail(billingResult.getResponseCode());
            }
        });
    }

    /**
     * onPurchaseSuccess and onPurchaseFail come from the client's answer; onPurchaseError comes
     * from purchaseInApp when it has no details for the sku.
     */
    public interface OnPurchaseFinishedListener {
        void onPurchaseSuccess(List<Purchase> purchases);

        void onPurchaseFail(int responseCode);

        void onPurchaseError();
    }

    /**
     * onQueryFail carries the response code of a query that did not answer OK with a list.
     */
    public interface OnQueryFinishedListener {
        void onQuerySuccess(String skuType, List<SkuDetails> skuDetails);

        void onQueryFail(int responseCode);

        void onQueryError();
    }

    /**
     * onSetupFail gets the code of a setup that did not answer OK, and onSetupError a dropped
     * connection.
     */
    public interface OnStartSetupFinishedListener {
        void onSetupSuccess();

        void onSetupFail(int responseCode);

        void onSetupError();
    }

    public interface OnConsumeResponseListener {
        void onConsumeSuccess(String purchaseToken);

        void onConsumeFail(int responseCode);
    }
}
