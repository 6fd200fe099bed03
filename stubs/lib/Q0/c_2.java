// Stand-in for Gson's reflection helpers.
package Q0;

import java.lang.reflect.Constructor;
import java.util.StringJoiner;

public final class c_2 {
    // "pkg.Outer$Inner(int, java.lang.String)"
    public static String b(Constructor constructor) {
        StringJoiner parameters = new StringJoiner(", ", "(", ")");
        for (Class<?> type : constructor.getParameterTypes()) {
            parameters.add(type.getName());
        }
        return constructor.getDeclaringClass().getName() + parameters;
    }
}
