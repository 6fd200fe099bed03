/*
 * Holds one static config, which start fills from the chosen server and sends to the VPN service,
 * and a static state that the screens read. start sets CONNECTING itself; CONNECTED and
 * DISCONNECTED otherwise come from TrafficReceiver's broadcasts. stop only sends the STOP command.
 */
package v2ray;

import android.content.Intent;

import dev.renrino.elx.MainActivity;
import dev.renrino.lib.v2ray.services.V2rayVPNService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import ui.ServerEntry;

/**
 * Starts and stops the connection through V2rayVPNService and keeps its state for the screens.
 */
public final class V2RayController {
    public enum State { CONNECTED, CONNECTING, DISCONNECTED }

    public static final b1.V2rayConfig config = new b1.V2rayConfig();
    public static State state = State.DISCONNECTED;

    public static void copyFile(File target, InputStream in) throws IOException {
        // mkdirs creates missing parent folders but its result is ignored, so a failure surfaces
        // as an IOException from Files.copy. The stream is closed either way.
        target.getParentFile().mkdirs();
        try (InputStream input = in) {
            Files.copy(input, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // Connects to the server chosen on the screen.
    public static void start(MainActivity activity) {
        // selectedIndex must be a valid index into serverList, or get throws.
        ServerEntry server = MainActivity.serverList.get(MainActivity.selectedIndex);
        config.remark = server.name;
        config.config = server.config;
        state = State.CONNECTING;
        activity.statusText.setText("CONNECTING");
        activity.startService(new Intent(activity, V2rayVPNService.class).putExtra("COMMAND", "START").putExtra("CONFIG", config));
    }

    public static void stop(MainActivity activity) {
        activity.startService(new Intent(activity, V2rayVPNService.class).putExtra("COMMAND", "STOP"));
    }
}
