// Stand-in for OkHttp's named thread factory.
package C1;

import java.util.concurrent.ThreadFactory;

public final class j_2 implements ThreadFactory {
    private final String name;
    private final boolean daemon;

    public j_2(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
