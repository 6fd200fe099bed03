// Stand-in for AndroidX activity result contracts, picked by kind: 2 starts an activity for a result.
package androidx.fragment.app;

public final class B_2 {
    public final int a;

    public B_2(int kind) {
        this.a = kind;
    }
}
