// Stand-in for OkHttp's response body type, as converters receive it.
package B1;

public class F_2 {
}
