/*
 * Registers a receiver with the RECEIVER_NOT_EXPORTED flag, so broadcasts from other apps never
 * reach it; that flag exists only from API 33.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * The API 33+ registration: the receiver takes only the app's own broadcasts.
 */
public final class ReceiverCompat {
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
