// Stand-in for Google Play's billing library (Play Billing Library 3 API): a consume's answer.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
