// Stand-in for OkHttp's route type, as a route set holds it.
package B1;

public class G_2 {
}
