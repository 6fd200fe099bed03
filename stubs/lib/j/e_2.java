// Stand-in for AppCompat's cascading menu entry: its popup window.
package j;

public final class e_2 {
    public k.Q_2 a;
}
