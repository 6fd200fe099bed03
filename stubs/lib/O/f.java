// Stand-in for AndroidX core's input content info (API 25+): content Uri, description, link Uri.
package O;

import android.content.ClipDescription;
import android.net.Uri;

public final class f {
    public final Uri a, c;
    public final ClipDescription b;

    public f(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.a = contentUri;
        this.b = description;
        this.c = linkUri;
    }
}
