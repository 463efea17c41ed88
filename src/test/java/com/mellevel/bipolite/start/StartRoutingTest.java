/*
 * Drives the launcher WelcomeActivity under Robolectric and checks which screen it opens next,
 * from the cached login_token and company_id and whether a network is active. Each test seeds
 * ACache, reseeds the StandInServer shared by the JVM (this also clears its recorded requests and
 * points bipolite.baseUrl at it), and then opens the welcome screen, mostly through start(). The
 * offline case goes on to press reload once the network is back. It then checks that the server's
 * guideComplete flag picks between the company guide and home.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.guide.GuideCompanyActivity;
import com.mellevel.bipolite.activity.setting.FullTipActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.setting.WelcomeActivity;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.data.cache.ACache;

import backend.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's routing after its two-second wait: no network -> offline screen; no token or no
 * company -> Flutter login; signed in -> home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    /**
     * Seeds "{}" so every read gets an empty success envelope. It allows 5000 ms for the next
     * screen, well past the two-second wait, and requires the launcher to be finishing so it does
     * not stay behind the screen it opened.
     */
    private Activity start() {
        StandInServer.serve("{}");
        Activity welcome = Screens.open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        Activity next = Screens.next(5000);
        assertTrue(welcome.isFinishing());
        return next;
    }

    @Test
    public void withoutNetworkTheOfflineScreenOpens() {
        ACache.get(RuntimeEnvironment.getApplication()).put("login_token", "t");
        ACache.get(RuntimeEnvironment.getApplication()).put("company_id", "1");
        // Token and company are both set above, so the missing network is the only reason the
        // route can end offline: the network check must come before the login check.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity next = start();
        assertEquals(FullTipActivity.class, next.getClass());
        // The "unconnect" type extra is what selects the offline variant of FullTipActivity.
        assertEquals("unconnect", next.getIntent().getStringExtra("type"));
    }

    @Test
    public void aFreshStartOpensTheFlutterLogin() {
        // Nothing is cached, so there is no token.
        Activity next = start();
        assertEquals(LoginFlutterActivity.class, next.getClass());
        assertEquals("login", next.getIntent().getStringExtra("initial_route"));
    }

    @Test
    public void aTokenWithoutACompanyStillOpensTheLogin() {
        // Only the token is set, and login still opens, so both keys must be present to reach
        // home.
        ACache.get(RuntimeEnvironment.getApplication()).put("login_token", "t");
        assertEquals(LoginFlutterActivity.class, start().getClass());
    }

    @Test
    public void aSignedInStartOpensHomeOnce() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("login_token", "t");
        cache.put("company_id", "1");
        // The account id 200001 must match the user path seeded below, and "zh" differs from the
        // server's "en".
        cache.put("user_account_id", "200001");
        cache.put("current_language", "zh");
        // home takes the server's language, which the screens still alive follow
        StandInServer.serve("{\"dukang-iam-identity/users/200001/language\": {\"language\": \"en\"}}");
        Activity welcome = Screens.open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        assertEquals(MainActivity.class, Screens.next(5000).getClass());
        // Destroyed, not merely finishing, once home is up.
        assertTrue(welcome.isDestroyed());
        // Another 4000 ms must bring no further screen, so home is started exactly once and is not
        // started again after the language change.
        assertNull(Screens.next(4000));
    }

    @Test
    public void theOfflineScreenRetriesOnceTheNetworkIsBack() {
        ACache.get(RuntimeEnvironment.getApplication()).put("login_token", "t");
        ACache.get(RuntimeEnvironment.getApplication()).put("company_id", "1");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected NetworkInfo is kept before it is cleared so it can be restored once the
        // offline screen is up.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Activity offline = start();
        shadowOf(network).setActiveNetworkInfo(connected);

        // the company's setup is not finished: its guide
        StandInServer.serve("{\"muscat/company/guide/complete/1\": {\"guideComplete\": false}}");
        // Company id 1 from the cache is the id in the seeded guide path.
        Screens.click(offline.findViewById(R.id.unconnect_tv_reload));
        Activity guide = Screens.next(1000);
        assertEquals(GuideCompanyActivity.class, guide.getClass());
        assertEquals("guide", guide.getIntent().getStringExtra("type"));
        // The flag read from the server is also cached, as the string "false".
        assertEquals("false", ACache.get(RuntimeEnvironment.getApplication()).getAsString("guide_complete"));

        // finished: home
        StandInServer.serve("{\"muscat/company/guide/complete/1\": {\"guideComplete\": true}}");
        // The first offline screen was replaced by the guide, so the same intent opens a fresh one
        // for the second round.
        Activity again = Screens.open(offline.getIntent());
        Screens.click(again.findViewById(R.id.unconnect_tv_reload));
        assertEquals(MainActivity.class, Screens.next(1000).getClass());
        assertTrue(again.isFinishing());
    }
}
