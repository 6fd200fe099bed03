// Stand-in for OkHttp's connect result: a next plan to try, or a failure.
package F1;

public final class t_2 {
    public final u_2 b;
    public final Throwable c;

    public t_2(u_2 nextPlan, Throwable failure) {
        this.b = nextPlan;
        this.c = failure;
    }
}
