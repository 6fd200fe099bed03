/*
 * Keeps activity-result callbacks in a list. register appends the callback and returns a launcher
 * that carries the callback's index as its request code. onActivityResult then uses that code to
 * find the callback again.
 */
package base;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.c_2;
import androidx.fragment.app.B_2;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An Activity whose registry hands the result of what a launcher started to that launcher's callback.
 */
public class BaseActivity extends Activity {
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final Registry activityResultRegistry = new Registry();
    // The request code of each launcher is its callback's index here.
    private final ArrayList<ResultCallback> callbacks = new ArrayList<>();

    public final class Registry {
        public c_2 register(String key, Activity owner, B_2 contract, ResultCallback callback) {
            // Callbacks are only appended, never removed, so an index handed out stays valid for
            // the activity's whole life.
            callbacks.add(callback);
            return new c_2(owner, callbacks.size() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes outside the list, whether negative or from some other request, are ignored instead
        // of throwing.
        if (requestCode >= 0 && requestCode < callbacks.size()) {
            callbacks.get(requestCode).onActivityResult(resultCode, data);
        }
    }
}
