/*
 * Robolectric tests that drive the connect path end to end: from clicks on the main screen,
 * through the permission result and the VPN service's start command, to status broadcasts arriving
 * back on the screen. They also run the proxy service's start and stop against a status holder of
 * kind 27. @Before resets the static V2RayController.state, because it survives from one test to
 * the next.
 */
package dev.renrino.elx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ComponentHolder;

import dev.renrino.lib.v2ray.services.V2rayProxyService;
import dev.renrino.lib.v2ray.services.V2rayVPNService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;

import v2ray.V2RayController;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    @Before
    public void disconnected() {
        V2RayController.state = V2RayController.State.DISCONNECTED;
    }

    /**
     * Idles the main looper first so that pending broadcasts are delivered before the status text
     * and button image are checked.
     */
    private static void shows(MainActivity main, String status, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(status, main.statusText.getText());
        assertEquals(button, shadowOf(main.connectButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void connectsAfterPermissionShowsTrafficAndDisconnects() {
        MainActivity main = MainScreenTest.signedIn("forged", false);
        main.serverSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        main.connectButton.performClick();
        // A cancelled permission answer must start no service and leave the screen showing
        // disconnected.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedService());
        shows(main, "DISCONNECTED", R.drawable.pwr_btn_off);

        main.connectButton.performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("CONNECTING", main.statusText.getText());
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(MainActivity.serverList.get(1).config, ((b1.V2rayConfig) start.getSerializableExtra("CONFIG")).config);
        // Starting the service with the captured Intent runs the core, and its first broadcast
        // turns the screen CONNECTED.
        ServiceController<V2rayVPNService> service = Robolectric.buildService(V2rayVPNService.class, start).create().startCommand(0, 1);
        shows(main, "CONNECTED", R.drawable.pwr_btn_on);

        // Three seconds of idle time fire the 1000 ms loop three more times; with no traffic,
        // speeds and totals stay at 0 and uptime reads 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", main.uptimeText.getText());
        assertEquals("↑ 0 B/s  ↓ 0 B/s", main.speedText.getText());
        assertEquals("↑ 0 B  ↓ 0 B", main.trafficText.getText());
        // A fresh MainActivity shows CONNECTED from the shared state and must not start the
        // service again.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("CONNECTED", reopened.statusText.getText());
        assertNull(shadowOf(reopened).getNextStartedService());

        main.connectButton.performClick();
        // Delivering the STOP Intent to the same service ends the core. The last broadcast sets
        // DISCONNECTED, the executor's service field is cleared, and the service has stopped
        // itself.
        service.withIntent(shadowOf(main).getNextStartedService()).startCommand(0, 2);
        shows(main, "DISCONNECTED", R.drawable.pwr_btn_off);
        assertEquals(V2RayController.State.DISCONNECTED, V2RayController.state);
        assertNull(service.get().executor.service);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void connectsAtOnceWhenAllowed() {
        // A null prepare result means permission is already granted, so a click on the connect
        // text starts the service at once with server 0.
        ShadowVpnService.setPrepareResult(null);
        MainActivity main = MainScreenTest.signedIn("forged", false);
        main.connectText.performClick();
        assertEquals(MainActivity.serverList.get(0).config, ((b1.V2rayConfig) shadowOf(main).getNextStartedService().getSerializableExtra("CONFIG")).config);
    }

    @Test
    public void proxyServiceRunsAndStopsTheCore() {
        b1.V2rayConfig config = new b1.V2rayConfig();
        config.remark = "proxy";
        config.config = "vmess://cHJveHk=";
        Intent start = new Intent().putExtra("COMMAND", "START").putExtra("CONFIG", config);
        ServiceController<V2rayProxyService> service = Robolectric.buildService(V2rayProxyService.class, start).create().startCommand(0, 1);
        ComponentHolder status = new ComponentHolder(27, service.get());
        assertEquals(b1.CoreState.RUNNING, status.getState());
        assertEquals("proxy", status.getConfig().remark);
        assertEquals(0, status.getUplinkBytes() + status.getDownlinkBytes());
        service.withIntent(new Intent().putExtra("COMMAND", "STOP")).startCommand(0, 2);
        assertEquals(b1.CoreState.STOPPED, status.getState());
        assertNull(service.get().executor.service);

        // With an empty config the core never reaches RUNNING, and the state stays IDLE.
        config.config = "";
        service = Robolectric.buildService(V2rayProxyService.class, start).create().startCommand(0, 1);
        assertEquals(b1.CoreState.IDLE, new ComponentHolder(27, service.get()).getState());
        assertEquals(-1, new ComponentHolder(27, new V2rayProxyService()).getUplinkBytes());
    }
}
