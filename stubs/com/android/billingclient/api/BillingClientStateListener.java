// Stand-in for Google Play's billing library (Play Billing Library 3 API): the connection's answers.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
