// Stand-in for AppCompat's menu type, as menu callbacks receive it.
package j;

public class l_2 {
}
