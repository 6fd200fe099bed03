/*
 * Splash screen that rebuilds a Session from the token, expires_at and license_active values in
 * the "session_prefs" preferences. With a session, it sends a Bearer-token validation request
 * whose response goes to a ComponentHolder with code 21. Without one, it opens LoginActivity and
 * closes itself.
 */
package dev.renrino.elx;

import network.ApiClient;

import auth.Session;

import app.ComponentHolder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class SplashActivity extends Activity
{
    public static final int initialState;

    static
    {
        initialState = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SharedPreferences prefs = this.getSharedPreferences("session_prefs", MODE_PRIVATE);

        String token = prefs.getString("token", null);
        String expiresAt = prefs.getString("expires_at", null);
        boolean licenseActive = prefs.getBoolean("license_active", false);

        Session session = null;

        // A session exists only when both strings are stored; licenseActive defaults to false if
        // missing.
        if (token != null && expiresAt != null)
        {
            session = new Session(token, expiresAt, licenseActive);
        }

        if (session != null)
        {
            ApiClient.getInstance().validateSession("Bearer " + session.token).enqueue(new ComponentHolder(21, this));
        }
        else
        {
            goToLogin();
        }
    }

    /**
     * Calling finish after startActivity removes the splash from the back stack, so pressing back
     * from the login screen does not return here.
     */
    public final void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
