package dev.renrino.elx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accountserver.AccountServer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
        server.addAccount("ana@example.org", "pass-ana");
        server.addServer("Oslo", "vmess://b3Nsbw==");
        server.addServer("Lima", "vmess://bGltYQ==");
        server.addServer("Pune", "vmess://cHVuZQ==");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static MainActivity signedIn(String token, boolean licenseActive) {
        // Mode 0 is MODE_PRIVATE. apply() updates the in-memory preferences at once, so the
        // activity built on the next line already sees these values.
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session_prefs", 0).edit();
        prefs.putString("token", token).putString("expires_at", "2031-05-06T07:08:09Z").putBoolean("license_active", licenseActive).apply();
        // setup() creates, starts and resumes the activity, so whatever it reads from the session
        // during those steps comes from the values just written.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean startedLogin(Activity activity) {
        // Takes the next started Intent off the queue. When nothing was started this throws
        // NullPointerException, so a screen that starts nothing fails the test instead of
        // returning false.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName().equals(LoginActivity.class.getName());
    }

    private static String shown(MainActivity main) {
        StringBuilder names = new StringBuilder();
        // Every item is joined with a trailing ';'; for example, the three servers give
        // "Oslo;Lima;Pune;".
        for (int i = 0; i < main.serverSpinner.getCount(); i++) {
            names.append(main.serverSpinner.getItemAtPosition(i)).append(';');
        }
        return names.toString();
    }

    @Test
    public void serverListComesFromTheAccountServer() throws Exception {
        // The token comes from the server for ana, so the list request is accepted.
        MainActivity main = signedIn(server.login("ana@example.org", "pass-ana"), false);
        // The list arrives asynchronously, and this wait lets the response be handled on the main
        // looper before the count is read.
        Host.await(() -> main.serverSpinner.getCount() == 3);
        assertEquals("Oslo;Lima;Pune;", shown(main));
        // serverList is static and keeps each server's config in its listed order, so index 1
        // holds Lima's config.
        assertEquals("vmess://bGltYQ==", MainActivity.serverList.get(1).config);

        MainActivity refused = signedIn("forged", false);
        // Nothing observable changes when the token is refused, so the full 3-second wait gives
        // the request time to fail before the two default entries are checked.
        Host.await(() -> false);
        assertEquals("🇺🇸 server 1;🇩🇪 server 2;", shown(refused));

        // With no stored token, building MainActivity starts LoginActivity instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("session_prefs", 0).edit().clear().apply();
        assertTrue(startedLogin(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void choosingAServerSetsTheIndex() {
        MainActivity main = signedIn("forged", false);
        main.serverSpinner.setSelection(1);
        // The selection reaches the listener through the main looper, so the looper must be idled
        // before selectedIndex is read.
        shadowOf(main.getMainLooper()).idle();
        // selectedIndex is static, so it reflects the last selection made in any MainActivity.
        assertEquals(1, MainActivity.selectedIndex);
        assertEquals("🇩🇪 server 2", ((TextView) main.serverSpinner.getSelectedView()).getText());
    }

    @Test
    public void drawerShowsTheLicenceAndLogsOut() {
        MainActivity main = signedIn("forged", true);
        // In the NavigationView stub, i.b holds the inflated header layout as its first child and
        // i.a holds one view per menu item.
        View header = main.navigationView.i.b.getChildAt(0);
        Button login = header.findViewById(R.id.loginRegisterButton);
        // The drawer starts GONE, and the drawer button opens it.
        assertEquals(View.GONE, main.navigationView.getVisibility());
        main.drawerButton.performClick();
        assertEquals(View.VISIBLE, main.navigationView.getVisibility());
        // Only the date part of the stored expires_at is shown.
        assertEquals("License expires: 2031-05-06", ((TextView) header.findViewById(R.id.expirationsText)).getText());
        assertEquals(View.GONE, login.getVisibility());
        // With license_active false, the login/register button stays visible.
        assertEquals(View.VISIBLE, signedIn("forged", false).navigationView.i.b.getChildAt(0).findViewById(R.id.loginRegisterButton).getVisibility());

        ((android.view.ViewGroup) main.navigationView.i.a).getChildAt(0).performClick();
        // The first menu item logs out: it finishes the screen, starts LoginActivity and empties
        // session_prefs.
        assertTrue(main.isFinishing());
        assertTrue(startedLogin(main));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("session_prefs", 0).getAll().isEmpty());

        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A screen built with no session still lays out its drawer header before it hands off to
        // login.
        header = signedOut.navigationView.i.b.getChildAt(0);
        assertEquals("Not logged in", ((TextView) header.findViewById(R.id.expirationsText)).getText());
        // This consumes the Intent from setup, so the check after the click proves that the button
        // started LoginActivity again.
        assertTrue(startedLogin(signedOut));
        header.findViewById(R.id.loginRegisterButton).performClick();
        assertTrue(startedLogin(signedOut));
    }

    @Test
    public void recreatedScreenKeepsWorking() {
        signedIn("forged", false);
        // recreate() tears the activity down and rebuilds it; the checks below confirm that the
        // spinner, drawer button and connect button are wired again on the new instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals("🇺🇸 server 1;🇩🇪 server 2;", shown(main));
        main.drawerButton.performClick();
        assertEquals(View.VISIBLE, main.navigationView.getVisibility());
        main.connectButton.performClick();
        // The connect button starts an activity for a result; which activity is not checked.
        assertTrue(shadowOf(main).getNextStartedActivityForResult() != null);
    }

    @Test
    public void firstStartCopiesTheGeoData() {
        MainActivity main = signedIn("forged", false);
        // Both geo files must exist right after the first setup, with no wait, so the copy happens
        // while the activity starts.
        File assets = main.getExternalFilesDir("assets");
        assertTrue(new File(assets, "geosite.dat").isFile());
        assertTrue(new File(assets, "geoip.dat").isFile());
    }
}
