// Stand-in for the V2Ray core, a native library that can't be had here. It runs no proxy: it takes
// a config, calls its supports set as the core does (setup on start, shutdown on stop), and counts
// no traffic, since none passes through it.
package libv2ray;

public final class V2RayPoint {
    private final V2RayVPNServiceSupportsSet supportSet;
    private String config = "";
    private volatile boolean running;

    V2RayPoint(V2RayVPNServiceSupportsSet supportSet) {
        this.supportSet = supportSet;
    }

    public void setConfigureFileContent(String config) {
        this.config = config;
    }

    public boolean getIsRunning() {
        return running;
    }

    /**
     * Unlike the core, this stub never calls protect, prepare or onEmitStatus, since it opens no
     * sockets; the core asks protect to keep its own sockets outside the VPN.
     */
    public void runLoop() throws Exception {
        if (running) {
            return;
        }
        if (config == null || config.isEmpty()) {
            throw new Exception("no config");
        }
        running = true;
        if (supportSet.setup(config) != 0) {
            running = false;
            throw new Exception("setup failed");
        }
    }

    public void stopLoop() {
        if (running) {
            running = false;
            supportSet.shutdown();
        }
    }

    // Bytes through the outbound tag since the last query: none pass through this stand-in.
    public long queryStats(String tag, String direction) {
        return 0;
    }
}
