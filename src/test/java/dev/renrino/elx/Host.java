/*
 * Starts the account server and points ApiClient.baseUrl at it. It then drives activities the way
 * the host would: it launches the component an Intent names, pumps the main looper until a
 * condition holds, and follows each activity to the next one it starts. Tests call server() before
 * they launch any screen.
 */
package dev.renrino.elx;

import static org.robolectric.Shadows.shadowOf;

import accountserver.AccountServer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import network.ApiClient;

import org.robolectric.Robolectric;

/**
 * The host's part under Robolectric: the account server stand-in, the main looper while the app
 * waits for it, and the activities that the app starts.
 */
final class Host {
    static AccountServer server() throws IOException {
        AccountServer server = new AccountServer(0);
        // The field is static, so this address stays in place for every later activity in the same
        // run until another server() call replaces it.
        ApiClient.baseUrl = server.url();
        return server;
    }

    // Runs the main looper until the condition holds, for at most 3 seconds.
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each step, so a condition that already holds returns at
        // once. After 300 steps of 10 ms this returns without failing, so callers must assert
        // afterwards; await(() -> false) is a fixed wait of about 3 seconds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The Intent must name an explicit component; without one, this line throws
        // NullPointerException.
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
    }

    // Launches what the activity started last, or gives null when it started no activity of the app.
    static Activity next(Activity activity) throws ClassNotFoundException {
        // Robolectric takes the Intent off the queue, so each started activity is followed only
        // once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : launch(intent);
    }
}
