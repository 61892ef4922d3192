/*
 * Checks that the launcher intent starts MainActivity and that starting it gives the bridge its
 * activity, sets the locale and clipboard manager, and connects billing.
 */
package com.fenvelix.fish2.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsMainActivityWhichSetsTheBridgeAndConnectsBilling() {
        assertEquals(MainActivity.class.getName(), Game.launcherIntent().getComponent().getClassName());
        MainActivity activity = Game.launch();

        assertSame(activity, AndroidApi.mainActivity);
        assertEquals("US", MainActivity.locale);
        assertNotNull(MainActivity.clipboardManager);
        List<String> log = Game.messages("shh");
        assertTrue(log.toString(), log.indexOf("onSetupSuccess") >= 0);
        // The details query starts only after a setup that answered OK, so its log entry must come
        // later.
        assertTrue(log.toString(), log.indexOf("onQuerySuccess") > log.indexOf("onSetupSuccess"));
    }
}
