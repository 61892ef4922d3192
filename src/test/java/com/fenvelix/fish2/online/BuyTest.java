/*
 * Sends pay commands through the bridge and checks what the billing listeners log under "shh",
 * what GGPay records and what the game is told. The parameter holds six comma-separated fields:
 * the fifth names the product and the sixth is the order id that comes back to the game. The
 * BillingClient answers unpaid unless answersPaid is set.
 */
package com.fenvelix.fish2.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @Before
    public void start() {
        Game.launch();
    }

    @After
    public void unpaid() {
        // answersPaid is static, so it is cleared after each test to keep the unpaid answer as
        // every test's starting point.
        BillingClient.answersPaid = false;
    }

    @Test
    public void unpaidPurchaseTellsTheGameItFailed() {
        AndroidApi.CppToJava(Content.CMD_CTJ_PAY, "a,b,c,d,pr005_x,ORD1");
        Game.idle();

        // Here the fifth field "pr005_x" is recorded as "pr005".
        assertEquals("pr005", GGPay.m_sku_id);
        assertTrue(Game.messages("shh").contains("onPurchaseFail:" + BillingClient.BillingResponseCode.USER_CANCELED));
        // The failed purchase sends the game its order id, ORD1.
        assertEquals(Collections.singletonList("20101 ORD1"), Game.received());
    }

    @Test
    public void paidPurchaseIsConsumedAndTellsTheGame() {
        BillingClient.answersPaid = true;
        AndroidApi.CppToJava(Content.CMD_CTJ_PAY, "a,b,c,d,pr078,ORD2");
        Game.idle();

        List<String> log = Game.messages("shh");
        // The purchase token starts with the sku, so the consume log line names pr078.
        assertTrue(log.toString(), log.stream().anyMatch(line -> line.startsWith("onConsumeSuccess:pr078")));
        assertEquals(Collections.singletonList("20100 ORD2"), Game.received());
    }

    @Test
    public void productOutsideTheQueriedSkusIsAnErrorAndShortParameterBuysNothing() {
        AndroidApi.CppToJava(Content.CMD_CTJ_PAY, "a,b,c,d,pr079,ORD3");
        // A parameter with only five fields throws at once, so nothing reaches the game for it.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AndroidApi.CppToJava(Content.CMD_CTJ_PAY, "a,b,c,d,pr005"));
        Game.idle();

        // pr079 was not among the queried skus, so purchaseInApp reported onPurchaseError and the
        // game got the same failure message form as an unpaid purchase, for ORD3.
        assertTrue(Game.messages("shh").contains("onPurchaseError"));
        assertEquals(Arrays.asList("20101 ORD3"), Game.received());
    }
}
