/*
 * Drives the bridge the native game calls, CppToJava for commands and CppToJavaGetStr for answers,
 * on a freshly launched MainActivity. Each test sends Content commands and checks the activity's
 * state, the intents it started or the strings returned: copy and paste, quitting, opening a page,
 * network status, app identity, device id, order offset, language and audio focus. An unknown
 * command must change nothing.
 */
package com.fenvelix.fish2.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Game.launch();
    }

    /**
     * Every query command here is sent with an empty parameter.
     */
    private static String get(int command) {
        return AndroidApi.CppToJavaGetStr(command, "");
    }

    @Test
    public void copyThenPaste() {
        // Paste answers an empty string before anything has been copied.
        assertEquals("", get(Content.CMD_CTJ_PASTE));
        AndroidApi.CppToJava(Content.CMD_CTJ_COPY, "ORD1 copied");
        assertEquals("ORD1 copied", get(Content.CMD_CTJ_PASTE));
    }

    @Test
    public void quitFinishesTheActivity() {
        AndroidApi.CppToJava(Content.CMD_CTJ_EXIT, "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookPageOpensOnTheWebOrInTheFacebookApp() {
        AndroidApi.CppToJava(Content.CMD_CTJ_CUST, "");
        // With no matching app installed, the page opens as a web address.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.facebook.com/ExampleGamePage", web.getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once a package with this name is installed, the same command opens the page through the
        // app's own address scheme.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        AndroidApi.CppToJava(Content.CMD_CTJ_CUST, "");
        assertEquals("fb://page/YOUR_FACEBOOK_PAGE_ID", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void networkStatusAndType() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each case replaces the active network info; the status text and the numeric type must
        // agree.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WIFI", get(Content.CMD_CTJ_WIFI));
        assertEquals("0", AndroidApi.GetNetType());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("3G/GPRS", get(Content.CMD_CTJ_WIFI));
        assertEquals("1", AndroidApi.GetNetType());

        // With no active network the text is "NO NETWORK" and the type "-1".
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("NO NETWORK", get(Content.CMD_CTJ_WIFI));
        assertEquals("-1", AndroidApi.GetNetType());
    }

    @Test
    public void bundleIdAndVersion() {
        assertEquals("com.jxyuanshi.fish4", get(Content.CMD_CTJ_BUNDLE_ID));
        assertEquals("8151.0.0.1", get(Content.CMD_CTJ_VERSION));
    }

    @Test
    public void deviceIdStaysTheSameAndIsTheSystemsWhereItHasOne() {
        String first = get(Content.CMD_CTJ_IDFA);
        // The id is "815" followed by a non-empty device id, and a second call must give the same
        // text.
        assertTrue(first, first.startsWith("815") && first.length() > 3);
        assertEquals(first, get(Content.CMD_CTJ_IDFA));

        // With ANDROID_ID set, the part after the prefix is that value: "a1b2c3" gives
        // "815a1b2c3".
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("815a1b2c3", get(Content.CMD_CTJ_IDFA));
    }

    @Test
    public void orderOffsetIsPrefixedMillisAndRandom() {
        String before = String.valueOf(System.currentTimeMillis());
        String offset = get(Content.CMD_CTJ_OFFSET);
        // After the "815" prefix come 14 to 16 digits.
        assertTrue(offset, offset.matches("815\\d{14,16}"));
        // Compared as text, so the digits after the prefix must sort no lower than the clock
        // reading taken before the call.
        assertTrue(offset, offset.substring(3).compareTo(before) >= 0);
    }

    @Test
    public void languageIsTheListedCountryOrOhters() {
        RuntimeEnvironment.setQualifiers("ru-rRU");
        // The game is relaunched after each qualifier change so that the command runs under the
        // new locale.
        Game.launch();
        assertEquals("RU", get(Content.CMD_CTJ_GET_LANGUAGE));

        RuntimeEnvironment.setQualifiers("es-rES");
        Game.launch();
        // ES is not among the countries answered by name, so "ohters" comes back.
        assertEquals("ohters", get(Content.CMD_CTJ_GET_LANGUAGE));
    }

    @Test
    public void unknownCommandsAreIgnored() {
        // Command 1 is not one the bridge handles.
        AndroidApi.CppToJava(1, "");
        assertEquals("", AndroidApi.CppToJavaGetStr(1, ""));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No finish, no started intent and nothing sent to the game.
        assertEquals(Collections.emptyList(), Game.received());
    }

    @Test
    public void audioFocusIsGrantedWithAContextOnly() {
        assertTrue(AndroidApi.muteAudioFocus(activity, true));
        assertTrue(AndroidApi.muteAudioFocus(activity, false));
        // Without a context no focus is granted and false comes back.
        assertFalse(AndroidApi.muteAudioFocus(null, true));
    }
}
