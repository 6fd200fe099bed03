/*
 * Main screen of the V2Ray client, built entirely in onCreate. On a fresh start it copies the geo
 * data assets to disk, then registers the shared traffic receiver and an activity result launcher,
 * and looks up its views. A stored session decides two things: whether the drawer shows the login
 * button, and whether the server list is requested or the app moves to LoginActivity. It then
 * fills the spinner with built-in servers and sets the status from V2RayController.state. Last, it
 * registers a stats receiver, and onDestroy releases both receivers.
 */
package dev.renrino.elx;

import app.ComponentHolder;

import network.ApiClient;

import ui.DrawerItemListener;
import ui.ServerSelectedListener;
import ui.StatsReceiver;
import ui.ServerEntry;
import ui.AnimationEndListener;
import ui.ConnectClickListener;
import ui.MainClickListener;

import service.SharedState;
import service.TrafficReceiver;

import compat.ReceiverCompat;

import callback.ResultCallback;

import auth.Session;

import base.BaseActivity;

import v2ray.V2RayController;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.B_2;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MainActivity extends BaseActivity
{
    /**
     * Both fields are static, so they outlive any single activity instance; selectedIndex starts
     * at the first entry.
     */
    public static List<ServerEntry> serverList;
    public static int selectedIndex = 0;

    public ImageButton connectButton, drawerButton;
    public Spinner serverSpinner;
    public TextView statusText, speedText, trafficText, uptimeText, connectText;

    public StatsReceiver statsReceiver;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    public ComponentHolder sessionManager;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only the geo data copy in this block is skipped when restoring from saved state; the rest,
        // including the view lookups, runs on every create.
        if (savedInstanceState == null)
        {
            File assetsDir = getExternalFilesDir("assets");
            // A null external directory gives an empty path. An external directory that exists is
            // used as is. One that is returned but does not exist yet falls back to the private
            // app directory named "assets".
            String assetsPath = assetsDir != null ? (!assetsDir.exists() ? getDir("assets", MODE_PRIVATE).getAbsolutePath() : assetsDir.getAbsolutePath()) : "";
            try
            {
                String[] assets = getAssets().list("");
                // A null listing throws here, and the catch below logs it, so nothing is copied.
                Objects.requireNonNull(assets);
                // only the geo data files are copied out of the APK
                String geoAssets = "geosite.dat,geoip.dat";
                for (String asset : assets)
                {
                    // This is a substring test against the comma-joined list, not an exact name
                    // match, so "geoip.dat" matches because it occurs inside the list string.
                    if (geoAssets.contains(asset))
                    {
                        InputStream is = getAssets().open(asset);
                        File target = new File(assetsPath, asset);
                        V2RayController.copyFile(target, is);
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure here ends the loop, so later assets are not copied, but onCreate
                // carries on.
                Log.e(V2RayController.class.getSimpleName(), "copyAssets failed=>", e);
            }
        }

        V2RayController.config.iconResId = R.drawable.g_icon;

        TrafficReceiver trafficReceiver = SharedState.trafficReceiver;
        // Unregistering first makes a repeated create leave a single registration of the shared
        // receiver.
        try
        {
            unregisterReceiver(trafficReceiver);
        }
        catch (Exception e)
        {
            // ignored when the receiver was not registered
        }
        // On API 33 and above, registration goes through ReceiverCompat; older versions call
        // registerReceiver directly with the same filter.
        if (Build.VERSION.SDK_INT >= 33)
        {
            ReceiverCompat.register(this, trafficReceiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"));
        }
        else
        {
            registerReceiver(trafficReceiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"));
        }

        // register the activity result launcher under a unique request key
        B_2 contract = new B_2(2);
        ResultCallback resultCallback = new ResultCallback(this);
        // The counter advances on each registration, so successive creates get distinct keys such
        // as activity_rq#0, then activity_rq#1. SharedState.launcher always holds the launcher
        // from the latest one.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        SharedState.launcher = activityResultRegistry.register(key, this, contract, resultCallback);

        connectButton = findViewById(R.id.connectButton);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotation);
        connectButton.setOnClickListener(new ConnectClickListener(this, connectButton, rotate));
        drawerButton = findViewById(R.id.drawermenu);
        // The listener goes on the animation object that ConnectClickListener was given, so the
        // same animation's end is observed.
        rotate.setAnimationListener(new AnimationEndListener(this, connectButton));
        serverSpinner = findViewById(R.id.server_select);
        speedText = findViewById(R.id.speedText);
        trafficText = findViewById(R.id.trafficText);
        uptimeText = findViewById(R.id.uptimeText);
        connectText = findViewById(R.id.connectText);
        statusText = findViewById(R.id.dot);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigation_view);
        this.sessionManager = new ComponentHolder(this, 20);

        if (navigationView != null)
        {
            // Only the first child of the header container is searched for the expiry text and the
            // login button.
            View headerView = navigationView.i.b.getChildAt(0);
            TextView expirationsText = headerView.findViewById(R.id.expirationsText);
            Button loginBtn = headerView.findViewById(R.id.loginRegisterButton);
            Session session = sessionManager.loadSession();
            boolean isUserUninitialized = false;
            if (session != null)
            {
                if (!session.licenseActive)
                {
                    // The login button is shown both when no session is stored and when a stored
                    // session has an inactive license.
                    isUserUninitialized = true;
                }
                // Only the first ten characters of expiresAt are shown; a shorter string makes
                // substring throw StringIndexOutOfBoundsException.
                expirationsText.setText("License expires: " + session.expiresAt.substring(0, 10));
            }
            else
            {
                expirationsText.setText("Not logged in");
                isUserUninitialized = true;
            }
            loginBtn.setVisibility(isUserUninitialized ? View.VISIBLE : View.GONE);
            loginBtn.setOnClickListener(new MainClickListener(this, 3));
            navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this));
        }

        Session session = sessionManager.loadSession();
        if (session != null)
        {
            // The token is sent as a Bearer header, and the response is handled asynchronously by
            // the ComponentHolder built with code 19.
            ApiClient.getInstance().getServers("Bearer " + session.token).enqueue(new ComponentHolder(19, this));
        }
        else
        {
            startActivity(new Intent(this, LoginActivity.class));
            // finish does not return from onCreate, so the rest of the setup below still runs
            // before the activity closes.
            finish();
        }

        drawerButton.setOnClickListener(new MainClickListener(this, 0));

        // The two built-in entries replace serverList on every create.
        serverList = Arrays.asList(new ServerEntry("🇺🇸 server 1", "vmess://ew0KICAidiI6ICIyIiwNCiAgInBzIjogImRhcmtsb3JkIiwNCiAgImFkZCI6ICIxNDQuMTcyLjExNy42OCIsDQogICJwb3J0IjogIjUwODk0IiwNCiAgImlkIjogIjk4ZTVlMTJhLTAxZjItNDFiZi1jYTJlLTViODQ1ZjY2NWY3ZiIsDQogICJhaWQiOiAiMCIsDQogICJzY3kiOiAiYXV0byIsDQogICJuZXQiOiAid3MiLA0KICAidHlwZSI6ICJub25lIiwNCiAgImhvc3QiOiAiIiwNCiAgInBhdGgiOiAiLyIsDQogICJ0bHMiOiAibm9uZSIsDQogICJzbmkiOiAiIiwNCiAgImFscG4iOiAiIiwNCiAgImZwIjogIiINCn0="), new ServerEntry("🇩🇪 server 2", "vmess://ewogICJ2IjogIjIiLAogICJwcyI6ICJzZXJ2ZXIxIiwKICAiYWRkIjogIjE0NC4xNzIuMTE3LjY4IiwKICAicG9ydCI6IDMxMTQyLAogICJpZCI6ICJkMjBmZmYwMi04YmUwLTRjMzEtZWY4Ny0xMjQzODNhYTVmYTMiLAogICJhaWQiOiAwLAogICJuZXQiOiAid3MiLAogICJ0eXBlIjogIm5vbmUiLAogICJob3N0IjogIiIsCiAgInBhdGgiOiAiLyIsCiAgInRscyI6ICJub25lIgp9"));
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_item, serverList);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        serverSpinner.setAdapter(adapter);

        connectButton.setOnClickListener(new MainClickListener(this, 1));
        serverSpinner.setOnItemSelectedListener(new ServerSelectedListener());
        // This listener must be in place before the state switch below, because the CONNECTED case
        // fires it through callOnClick.
        connectText.setOnClickListener(new MainClickListener(this, 2));

        switch (V2RayController.state)
        {
            case CONNECTED:
                statusText.setText("CONNECTED");
                connectButton.setImageResource(R.drawable.pwr_btn_on);
                // This simulated tap runs the MainClickListener with code 2 right away when the
                // activity opens while connected.
                connectText.callOnClick();
                break;
            case CONNECTING:
                // CONNECTING changes only the text, and the button keeps whatever image the layout
                // set.
                statusText.setText("CONNECTING");
                break;
            case DISCONNECTED:
                statusText.setText("DISCONNECTED");
                connectButton.setImageResource(R.drawable.pwr_btn_off);
                break;
        }

        // This receiver listens for the same action as the shared traffic receiver, so both get
        // each statistics broadcast.
        statsReceiver = new StatsReceiver(0, this);
        if (Build.VERSION.SDK_INT >= 33)
        {
            ReceiverCompat.register(this, statsReceiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"));
        }
        else
        {
            registerReceiver(statsReceiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"));
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Both receivers registered on this activity are released with it.
        if (statsReceiver != null) unregisterReceiver(statsReceiver);
        unregisterReceiver(SharedState.trafficReceiver);
    }
}
