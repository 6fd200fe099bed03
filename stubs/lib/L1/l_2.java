// Stand-in for OkHttp's header checks and list add, and for AndroidX emoji2's loader callback type.
package L1;

import java.util.ArrayList;

public class l_2 {
    // The loader's result is handed here; a caller overrides it.
    public void a(Object loaded) {
    }

    public static void J(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c > '~') {
                // Gives the char code in decimal, where OkHttp's message gives it in hex.
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    public static void K(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c > '~')) {
                // Decimal here too, unlike OkHttp's hex.
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }

    public static void p(app.ComponentHolder headers, String name, String value) {
        ArrayList<String> list = (ArrayList<String>) headers.value;
        list.add(name);
        list.add(value.trim());
    }

    public static void j(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
