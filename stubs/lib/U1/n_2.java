// Stand-in for Retrofit's and AndroidX emoji2's small Runnables, picked by kind: 0 hands a response
// to a callback, 1 an error, 2 runs a loader callback.
package U1;

public final class n_2 implements Runnable {
    private final Object a, b, c;
    private final int d;

    public n_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = kind;
    }

    @Override
    public void run() {
        switch (d) {
            case 0:
                ((h_2) a).a((e_2) b, (Q_2) c);
                return;
            case 1:
                ((h_2) a).k((e_2) b, (Throwable) c);
                return;
            default:
                ((L1.l_2) b).a(a);
        }
    }
}
