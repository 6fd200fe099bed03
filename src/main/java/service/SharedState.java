/*
 * Static fields outlive any one MainActivity, so every instance shares the same receiver and the
 * same launcher.
 */
package service;

import androidx.activity.result.c_2;

/**
 * State shared across MainActivity instances.
 */
public final class SharedState {
    /** Asks for the VPN permission; registered by the newest MainActivity. */
    public static c_2 launcher;
    public static final TrafficReceiver trafficReceiver = new TrafficReceiver();
}
