/*
 * Robolectric tests of ComponentHolder across its kinds. They cover header lists, route sets,
 * reflective object creation, converters, content-info building, view focusing, drawer closing,
 * insets and connection planning over F1 types. Each test builds a holder from a kind number or an
 * argument type and checks only the visible outcome.
 */
package dev.renrino.elx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ComponentHolder;

import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HolderTest {
    @Test
    public void headerListAndRouteSet() {
        // Header names compare without regard to case: removing a also removes A, so only b with 2
        // is left.
        ComponentHolder headers = new ComponentHolder(3);
        headers.addHeader("a", " 1 ");
        headers.addValidatedHeader("A", "3");
        headers.addValidatedHeader("b", "2");
        headers.removeHeaders("a");
        assertArrayEquals(new String[] {"b", "2"}, headers.buildHeaders().a);
        // Validated adds reject a space in the name and a line break in the value; the plain add
        // still rejects a null value with NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> headers.addValidatedHeader("bad name", "x"));
        assertThrows(IllegalArgumentException.class, () -> headers.addValidatedHeader("x", "two\nlines"));
        assertThrows(NullPointerException.class, () -> headers.addHeader("x", null));

        ComponentHolder routes = new ComponentHolder(6);
        B1.G_2 route = new B1.G_2();
        ((LinkedHashSet) routes.value).addAll(Arrays.asList(route, new B1.G_2()));
        // Both G_2 objects enter the set as separate entries, and removing one leaves exactly the
        // other.
        routes.removeRoute(route);
        assertEquals(1, ((LinkedHashSet) routes.value).size());
        assertFalse(((LinkedHashSet) routes.value).contains(route));
    }

    /**
     * Lacks a no-argument constructor, yet kind 13 is still expected to produce an instance.
     */
    public static class NoDefault {
        public final int x;

        public NoDefault(int x) {
            this.x = x;
        }
    }

    public static class Throws {
        public Throws() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void objectCreation() throws Exception {
        assertTrue(new ComponentHolder(13, NoDefault.class).m() instanceof NoDefault);
        assertTrue(new ComponentHolder(0, HolderTest.class.getConstructor()).m() instanceof HolderTest);
        // The expected RuntimeException keeps the constructor's exception as its cause, and its
        // message names Throws's class name followed by ().
        RuntimeException e = assertThrows(RuntimeException.class, () -> new ComponentHolder(0, Throws.class.getConstructor()).m());
        assertEquals("boom", e.getCause().getMessage());
        assertTrue(e.getMessage().contains(Throws.class.getName() + "()"));

        // The converter lambda returns null for a null body; the test expects Optional.empty in
        // that case and Optional.of the text otherwise.
        ComponentHolder converter = new ComponentHolder(0, (U1.m_2) body -> body == null ? null : "read");
        assertEquals(Optional.of("read"), converter.n(new B1.F_2()));
        assertEquals(Optional.empty(), converter.n(null));
    }

    @Test
    public void contentInfo() {
        ClipData clip = ClipData.newPlainText("label", "text");
        // Built from a clip and SOURCE_CLIPBOARD; extras, a link Uri and a flag are added next,
        // and each is read back from the built result.
        ComponentHolder builder = new ComponentHolder(clip, ContentInfo.SOURCE_CLIPBOARD);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        builder.b(extras);
        builder.c(Uri.parse("content://x/1"));
        builder.r(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        ComponentHolder info = (ComponentHolder) builder.i().a;
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.d());
        assertSame(clip, info.f());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.o());
        assertEquals("v", info.q().getExtras().getString("k"));
        assertEquals("content://x/1", info.q().getLinkUri().toString());
        assertEquals("ContentInfoCompat{" + info.q() + "}", info.toString());
    }

    @Test
    public void viewsFocusCloseAndInset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().windowFocusChanged(true).get();
        InputMethodManager keyboard = (InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An EditText never added to the window gets no keyboard, while the attached password
        // field becomes focused and shows the keyboard.
        new ComponentHolder(11, new EditText(login)).focusView();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        new ComponentHolder(11, login.passwordField).focusView();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.passwordField.isFocused());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        MainActivity main = MainScreenTest.signedIn("forged", false);
        NavigationView drawer = main.navigationView;
        ComponentHolder closer = new ComponentHolder(0, main.drawerLayout);
        main.drawerLayout.openDrawer(drawer);
        // Lock mode 2 keeps the open drawer from closing. With lock mode 0, a child that is not
        // the drawer is refused, and the drawer itself closes and ends up GONE.
        main.drawerLayout.lockMode = 2;
        assertFalse(closer.j(drawer));
        main.drawerLayout.lockMode = 0;
        assertFalse(closer.j(main.drawerLayout.getChildAt(0)));
        assertTrue(closer.j(drawer));
        assertEquals(View.GONE, drawer.getVisibility());

        // below the action bar, then moved to the top with no header
        assertTrue(drawer.drawLeft && !drawer.drawTop);
        // Setting drawer.i.z to 24 and emptying drawer.i.b before a layout pass is expected to
        // make the drawer draw at the top, with a top padding of 24 on drawer.i.a.
        drawer.i.z = 24;
        drawer.i.b.removeAllViews();
        drawer.setTranslationY(-drawer.l[1]);
        drawer.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.drawTop);
        assertEquals(24, drawer.i.a.getPaddingTop());
    }

    /**
     * Builds an F1.u_2 whose f returns ready, whose b and c both return connect, and whose d
     * returns connection.
     */
    private static F1.u_2 plan(boolean ready, F1.t_2 connect, F1.p_2 connection) {
        return new F1.u_2() {
            public boolean f() {
                return ready;
            }

            public F1.t_2 b() {
                return connect;
            }

            public F1.t_2 c() {
                return connect;
            }

            public F1.p_2 d() {
                return connection;
            }
        };
    }

    @Test
    public void connectionFinding() {
        F1.p_2 connection = new F1.p_2();
        IOException refused = new IOException("refused");
        // failing ends in refused. needsRetry is not ready and points on to deferred, which is
        // ready with connection. unused is ready too but comes last.
        F1.u_2 failing = plan(false, new F1.t_2(null, refused), null);
        F1.u_2 deferred = plan(true, null, connection);
        F1.u_2 needsRetry = plan(false, new F1.t_2(deferred, null), null);
        F1.u_2 unused = plan(true, null, new F1.p_2());
        F1.r_2 planner = new F1.r_2(Arrays.asList(failing, needsRetry, unused).iterator());
        // The expected result is deferred's connection, reached through needsRetry, so unused is
        // never taken even though it is ready.
        assertSame(connection, new ComponentHolder(0, planner).p());

        IOException timeout = new IOException("timeout");
        F1.r_2 hopeless = new F1.r_2(Arrays.asList(failing, plan(false, new F1.t_2(null, timeout), null)).iterator());
        // When every plan fails, the first exception is thrown and later ones are attached to it
        // as suppressed.
        assertSame(refused, assertThrows(IOException.class, () -> new ComponentHolder(0, hopeless).p()));
        assertSame(timeout, refused.getSuppressed()[0]);

        F1.r_2 canceled = new F1.r_2(Arrays.asList(unused).iterator());
        // With canceled.c.p set to true, the search is expected to end with an IOException whose
        // message is Canceled, even though unused is ready.
        canceled.c.p = true;
        assertEquals("Canceled", assertThrows(IOException.class, () -> new ComponentHolder(0, canceled).p()).getMessage());
    }
}
