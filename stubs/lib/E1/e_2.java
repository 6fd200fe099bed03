// Stand-in for OkHttp's task runner; l is the shared instance.
package E1;

public final class e_2 {
    /**
     * Empty here, unlike OkHttp's task runner, which queues and runs tasks.
     */
    public static final e_2 l = new e_2();
}
