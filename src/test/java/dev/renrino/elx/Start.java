/*
 * Follows the app from its launcher activity through each activity it hands off to, waiting on
 * each in turn, and stops at the first screen that starts nothing further. It then prints that
 * screen's class name and walks its view tree depth first. Every visible text view with an app id
 * is printed with its text and its hint.
 */
package dev.renrino.elx;

import accountserver.AccountServer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, with Robolectric as the host: the account server stand-in on loopback, then the app
 * from its launcher activity; prints the screen that it reaches and that screen's texts.
 * Run by the README's start command; no test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AccountServer server = Host.server();
        // This is null when the package has no launcher activity, and Host.launch would then fail.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("dev.renrino.elx");
        Activity activity = Host.launch(launcher);
        // Host.next reads the activity just awaited, because the body reassigns activity before
        // this update runs. A screen that stays open costs the full 3-second wait.
        for (Activity next = activity; next != null; next = Host.next(activity)) {
            activity = next;
            Host.await(activity::isFinishing);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids above 0x7f000000 belong to the app's own resources. This leaves out framework views
        // and views without an id, and ensures that getResourceEntryName finds a name.
        if (view instanceof TextView && view.getId() > 0x7f000000) {
            TextView text = (TextView) view;
            String hint = text.getHint() == null ? "" : " (hint: " + text.getHint() + ")";
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": \"" + text.getText() + "\"" + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
