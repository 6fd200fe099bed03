package Y0;

/**
 * A service that runs the V2Ray core: a(socket) protects a socket from the VPN, b() stops, c() starts.
 */
public interface b {
    boolean a(int socket);

    void b();

    void c();
}
