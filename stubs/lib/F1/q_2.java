// Stand-in for OkHttp's connection pool: its task runner and the unit its keep-alive is given in.
package F1;

import java.util.concurrent.TimeUnit;

public final class q_2 {
    public final E1.e_2 a;
    public final TimeUnit b;

    public q_2(E1.e_2 taskRunner, TimeUnit timeUnit) {
        this.a = taskRunner;
        this.b = timeUnit;
    }
}
