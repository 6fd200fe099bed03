// Stand-in for AndroidX emoji2's metadata loader type.
package androidx.emoji2.text;

public interface j_2 {
    void e(L1.l_2 callback);
}
