// Stand-in for OkHttp's route planner: its plans in turn, deferred plans first, and the call's cancel flag.
package F1;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class r_2 {
    public final Call c = new Call();
    public final Deferred j = new Deferred();
    private final Iterator<u_2> plans;

    public r_2(Iterator<u_2> plans) {
        this.plans = plans;
    }

    public u_2 b() {
        return j.isEmpty() ? plans.next() : j.removeFirst();
    }

    public boolean a(p_2 failedConnection) {
        // Ignores the failed connection; OkHttp's planner may retry a route from it.
        return !j.isEmpty() || plans.hasNext();
    }

    public static final class Call {
        public volatile boolean p;
    }

    public static final class Deferred extends ArrayDeque<u_2> {
        public void c(u_2 plan) {
            addFirst(plan);
        }
    }
}
