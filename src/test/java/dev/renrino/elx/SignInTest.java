package dev.renrino.elx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accountserver.AccountServer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
        server.addAccount("ana@example.org", "pass-ana");
        server.addAccount("ben@example.org", "pass-ben");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session_prefs", 0);
    }

    /**
     * Returns null when the splash started no app activity, which makes the instanceof checks
     * fail.
     */
    private static Activity splashLeadsTo() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to about 3 seconds for the splash to finish deciding.
        Host.await(splash::isFinishing);
        return Host.next(splash);
    }

    /**
     * The button is disabled while the request runs and enabled again once it is answered, so the
     * returned screen has finished its attempt, whatever the result.
     */
    private static LoginActivity login(String email, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailField.setText(email);
        login.passwordField.setText(password);
        login.loginButton.performClick();
        assertTrue(!login.loginButton.isEnabled());
        Host.await(() -> login.loginButton.isEnabled());
        return login;
    }

    @Test
    public void splashChecksTheStoredSession() throws Exception {
        assertTrue(splashLeadsTo() instanceof LoginActivity);
        // A token issued by the server is accepted, so the splash goes to MainActivity.
        prefs().edit().putString("token", server.login("ben@example.org", "pass-ben")).putString("expires_at", "2030-01-01").apply();
        assertTrue(splashLeadsTo() instanceof MainActivity);
        // A token the server does not know sends the splash back to login.
        prefs().edit().putString("token", "forged").apply();
        assertTrue(splashLeadsTo() instanceof LoginActivity);
        server.stop();
        prefs().edit().putString("token", server.login("ben@example.org", "pass-ben")).apply();
        // With the server stopped, even a token it issued cannot be checked, so the splash falls
        // back to login.
        assertTrue(splashLeadsTo() instanceof LoginActivity);
    }

    @Test
    public void loginStoresTheSessionOrSaysWhy() throws Exception {
        LoginActivity wrong = login("ana@example.org", "pass-ben");
        // A wrong password gives this toast, starts nothing and stores no token.
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertNull(prefs().getString("token", null));

        // The leading space in the email must not stop the login.
        LoginActivity right = login(" ana@example.org", "pass-ana");
        assertEquals(MainActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getString("expires_at", "").matches("\\d{4}-\\d\\d-\\d\\dT.*"));
        // The default here is true, so this passes only if false was actually stored.
        assertTrue(!prefs().getBoolean("license_active", true));
        assertTrue(splashLeadsTo() instanceof MainActivity);

        server.stop();
        login("ana@example.org", "pass-ana");
        // A connection failure is reported with a different toast from a refused password.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Login error: "));
    }

    @Test
    public void signUpOpensTheServersPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.signUpText.performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The sign-up page is the server's url plus "signup". It is opened by a view Intent with
        // no component, so Robolectric launches no browser.
        assertEquals(server.url() + "signup", browser.getDataString());
    }
}
