// Stand-in for AndroidX core's ContentInfo calls on API 31+.
package C0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class e_2 {
    public static ContentInfo.Builder e(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void i(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void j(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void k(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
