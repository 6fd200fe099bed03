/*
 * The calls a hosted core needs from its service; CoreExecutor calls stop when the core fails to
 * start.
 */
package Y0;

/**
 * A service that runs the V2Ray core: it protects a socket from the VPN, stops and starts.
 */
public interface CoreService {
    boolean protectSocket(int socket);

    void stop();

    void start();
}
