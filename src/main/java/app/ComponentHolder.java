/*
 * Groups many small behaviors in one class: the final kind chosen at construction decides which
 * branch each method runs, and value holds the object that branch works on. Most methods cast
 * value to the type their kind expects, so calling a method meant for another kind fails with a
 * ClassCastException. Some kinds wrap a V2rayProxyService (kind 27) or a V2rayVPNService and
 * report its traffic, config and state. Others handle login, server-list and session-check
 * responses for LoginActivity (kind 18), MainActivity (kind 19) and SplashActivity, and store or
 * read the session in SharedPreferences. Still others hold a header list of alternating names and
 * values, a ContentInfo or its builder, thread pools, or an X0.CoreExecutor whose service setup
 * starts and shutdown stops.
 */
package app;

import A0.d_2;
import A0.h_2;

import B1.F_2;
import B1.G_2;
import B1.o_2;

import F1.r_2;
import F1.t_2;
import F1.u_2;

import K.w_2;

import L1.l_2;

import N0.p_2;
import N0.x_2;

import U1.Q_2;
import U1.m_2;
import U1.n_2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import auth.Session;

import dev.renrino.elx.LoginActivity;
import dev.renrino.elx.MainActivity;
import dev.renrino.elx.R;
import dev.renrino.elx.SplashActivity;
import dev.renrino.elx.api.ApiModels$LoginResponse;
import dev.renrino.elx.api.ApiModels$ServerDto;
import dev.renrino.elx.api.ApiModels$SessionStatusResponse;
import dev.renrino.lib.v2ray.services.V2rayProxyService;
import dev.renrino.lib.v2ray.services.V2rayVPNService;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import libv2ray.V2RayPoint;
import libv2ray.V2RayVPNServiceSupportsSet;

import ui.DrawerItemListener;
import ui.ServerEntry;

public class ComponentHolder
        implements j.j_2, F1.h_2, J.c_2, J.e_2, p_2, w_2, U1.h_2, m_2, V2RayVPNServiceSupportsSet,
        androidx.emoji2.text.j_2 {

    /**
     * Picks the switch branch in every kind-dependent method; fixed for the life of the object.
     */
    public final int kind;
    /**
     * Untyped and mutable; its real type is set by the constructor or caller together with kind,
     * and each method trusts that pairing.
     */
    public Object value;

    /**
     * Kind 27 reads the executor of a V2rayProxyService, any other kind that of a V2rayVPNService;
     * -1 means no executor exists yet.
     */
    public long getUplinkBytes() {
        switch (this.kind) { case 27:
            X0.CoreExecutor proxyExecutor = ((V2rayProxyService) this.value).executor;
            if (proxyExecutor == null) return -1;
            V2RayPoint proxyPoint = (V2RayPoint) proxyExecutor.point;
            // Uplink is the sum over the "block" and "proxy" tags, e.g. 0 blocked plus 1200
            // proxied gives 1200.
            return proxyPoint.queryStats("block", "uplink") + proxyPoint.queryStats("proxy", "uplink");
        default:
            X0.CoreExecutor vpnExecutor = ((V2rayVPNService) this.value).executor;
            if (vpnExecutor == null) return -1;
            V2RayPoint vpnPoint = (V2RayPoint) vpnExecutor.point;
            return vpnPoint.queryStats("block", "uplink") + vpnPoint.queryStats("proxy", "uplink");
    } }

    /**
     * Stores both arguments unchecked, so value may be null or of any type.
     */
    public ComponentHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    // Removes every name/value pair whose name matches, ignoring case.
    public void removeHeaders(String name) {
        // The list must hold names at even indexes, each followed by its value, so its length is
        // even.
        int i = 0;
        while (true) {
            ArrayList<String> arrayList = (ArrayList) this.value;
            if (i >= arrayList.size()) {
                return;
            }
            // Only names are compared, never values, because i always steps by two from 0.
            if (name.equalsIgnoreCase(arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                // Removing at i twice drops the pair, and the later pairs shift down; undoing the
                // step keeps i at the same slot. Example: [A,1,a,2,B,3] with "a" becomes [A,1,B,3]
                // and B is checked next at index 2.
                i -= 2;
            }
            i += 2;
        }
    }

    /**
     * Returns at once if value is null; otherwise value must be a View.
     */
    public void focusView() {
        View view = (View) this.value;
        if (view == null) {
            return;
        }
        View focused;
        // An editor or edit-mode view takes focus itself; any other view defers to whatever
        // already has focus in its root.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focused = view;
        }
        // With nothing focused, the root's content view is used instead.
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        // The posted d_2 runs only for a view that currently has window focus.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new d_2(5, focused));
        }
    }

    /**
     * Success callback; response.a.o must be true and response.b non-null before any branch uses
     * the body.
     */
    @Override
    public void a(U1.e_2 call, Q_2 response) {
        switch (this.kind) { case 18:
            LoginActivity loginActivity = (LoginActivity) this.value;
            // Runs before the status check, so the button is re-enabled whether login succeeded or
            // not.
            loginActivity.loginButton.setEnabled(true);
            if (response.a.o && response.b != null) {
                ComponentHolder sessionStore = loginActivity.authHelper;
                String token = ((ApiModels$LoginResponse) response.b).token;
                String expiresAt = ((ApiModels$LoginResponse) response.b).expiresAt;
                boolean licenseActive = ((ApiModels$LoginResponse) response.b).licenseActive;
                ((SharedPreferences) sessionStore.value).edit().putString("token", token).putString("expires_at", expiresAt).putBoolean("license_active", licenseActive).apply();
                // The token, expiry and license flag are written with apply() before MainActivity
                // starts, and finish() removes the login screen from the back stack.
                loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                loginActivity.finish();
                return;
            }
            Toast.makeText(loginActivity, "Login failed", Toast.LENGTH_LONG).show();
            return;
        case 19:
            if (response.a.o && response.b != null) {
                ArrayList arrayList = new ArrayList();
                for (ApiModels$ServerDto serverDto : (List<ApiModels$ServerDto>) response.b) {
                    arrayList.add(new ServerEntry(serverDto.name, serverDto.base64Config));
                }
                // The static list is replaced, not appended to, and the new adapter shows the same
                // list object.
                MainActivity.serverList = arrayList;
                ArrayAdapter arrayAdapter = new ArrayAdapter((Context) this.value, R.layout.spinner_item, MainActivity.serverList);
                arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                ((MainActivity) this.value).serverSpinner.setAdapter(arrayAdapter);
                return;
            }
            return;
        default:
            SplashActivity splashActivity = (SplashActivity) this.value;
            // Default branch: only a successful, non-empty response whose valid flag is set opens
            // MainActivity; every other outcome goes to login.
            if (response.a.o && response.b != null && ((ApiModels$SessionStatusResponse) response.b).valid) {
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                return;
            }
            splashActivity.goToLogin();
            return;
    } }

    @Override
    public void b(Bundle bundle) {
        // Requires value to be a ContentInfo.Builder, as do c, r and i.
        C0.e_2.k((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void c(Uri uri) {
        C0.e_2.j((ContentInfo.Builder) this.value, uri);
    }

    /**
     * Requires value to be a ContentInfo, as made by the kind 9 constructor; f, o and q need the
     * same.
     */
    @Override
    public int d() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Runs the n_2 task on a pool of at most one thread; the task gets this holder, the callback
     * and the pool itself.
     */
    @Override
    public void e(l_2 callback) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // With core-thread timeout on, the single thread ends after 15 idle seconds, so the pool
        // holds no threads once the task is done.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new n_2(this, callback, threadPoolExecutor, 2));
    }

    @Override
    public ClipData f() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Does nothing.
     */
    @Override
    public void g(j.l_2 menu) {
    }

    /**
     * Returns true only for the logout item, and only when the NavigationView has a listener.
     */
    @Override
    public boolean h(j.l_2 menu, MenuItem menuItem) {
        h_2 itemListener = ((NavigationView) this.value).j;
        // No listener set on the NavigationView: the item is not handled.
        if (itemListener == null) {
            return false;
        }
        DrawerItemListener drawerListener = (DrawerItemListener) itemListener;
        MainActivity mainActivity = drawerListener.activity;
        // Throws NullPointerException if the listener has no activity.
        Objects.requireNonNull(mainActivity);
        // Logout clears every key in the session preferences, not just the token, then opens
        // LoginActivity and closes MainActivity.
        if (menuItem.getItemId() == R.id.drawer_logout) {
            ((SharedPreferences) mainActivity.sessionManager.value).edit().clear().apply();
            mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
            mainActivity.finish();
            return true;
        }
        return false;
    }

    /**
     * Builds the ContentInfo and wraps it in a new kind 9 holder, so the result answers d, f, o
     * and q.
     */
    @Override
    public J.f i() {
        return new J.f(new ComponentHolder(((ContentInfo.Builder) this.value).build()));
    }

    /**
     * Returns true only when DrawerLayout.l accepts the view and g does not report 2, after
     * calling b(view, true).
     */
    @Override
    public boolean j(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.value;
        Objects.requireNonNull(drawerLayout);
        if (DrawerLayout.l(view)) {
            if (drawerLayout.g(view) != 2) {
                drawerLayout.b(view, true);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Failure callback, matched to a by kind.
     */
    @Override
    public void k(U1.e_2 call, Throwable error) {
        switch (this.kind) { case 18:
            LoginActivity loginActivity = (LoginActivity) this.value;
            // As in a, the login button is re-enabled before the error toast shows the throwable's
            // message.
            loginActivity.loginButton.setEnabled(true);
            Toast.makeText(loginActivity, "Login error: " + error.getMessage(), Toast.LENGTH_LONG).show();
            return;
        // Kind 19 ignores failures, so the server spinner keeps its previous list.
        case 19:
            return;
        default:
            ((SplashActivity) this.value).goToLogin();
            return;
    } }

    /**
     * Plain cast; no copy is made.
     */
    @Override
    public r_2 l() {
        return (r_2) this.value;
    }

    /**
     * Makes an instance with no arguments: kind 13 from a Class through x_2.a.a, any other kind
     * from a stored Constructor.
     */
    @Override
    public Object m() {
        switch (this.kind) { case 13:
            Class cls = (Class) this.value;
            try {
                // Any exception is wrapped in a RuntimeException naming the class.
                return x_2.a.a(cls);
            } catch (Exception e) {
                throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
            }
        default:
            Constructor constructor = (Constructor) this.value;
            try {
                return constructor.newInstance();
            } catch (InstantiationException e2) {
                throw new RuntimeException("Failed to invoke constructor '" + Q0.c_2.b(constructor) + "' with no args", e2);
            } catch (InvocationTargetException e3) {
                // For an InvocationTargetException, the wrapped cause is the constructor's own
                // exception, not the reflective wrapper.
                throw new RuntimeException("Failed to invoke constructor '" + Q0.c_2.b(constructor) + "' with no args", e3.getCause());
            } catch (IllegalAccessException e4) {
                throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
            }
    } }

    /**
     * A null from the wrapped m_2 becomes an empty Optional instead of null.
     */
    @Override
    public Object n(Object obj) {
        return Optional.ofNullable(((m_2) this.value).n((F_2) obj));
    }

    @Override
    public int o() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * Ignores the status and always returns 0, as prepare does.
     */
    @Override
    public long onEmitStatus(long code, String message) {
        return 0L;
    }

    // Tries plans in turn until one connects or the call is canceled.
    @Override
    public F1.p_2 p() {
        // Each pass takes the next plan from value.b(); a plan whose f() is true is returned at
        // once through d().
        try {
            IOException firstException = null;
            // Checked before each pass; once value.c.p is true the loop ends with IOException
            // "Canceled".
            while (!((r_2) this.value).c.p) {
                try {
                    u_2 plan = ((r_2) this.value).b();
                    if (!plan.f()) {
                        t_2 result = plan.b();
                        // When b() gives neither a next plan nor a failure, c() is tried as a
                        // second way to get a result.
                        if (result.b == null && result.c == null) {
                            result = plan.c();
                        }
                        u_2 nextPlan = result.b;
                        Throwable failure = result.c;
                        // A failure is thrown here; if it is an IOException the handler below
                        // records it like any other attempt.
                        if (failure != null) {
                            throw failure;
                        }
                        // A next plan is handed to value.j.c and the loop starts again without
                        // returning.
                        if (nextPlan != null) {
                            ((r_2) this.value).j.c(nextPlan);
                            continue;
                        }
                    }
                    // Reached when the plan needed no attempt, or its attempt gave no next plan
                    // and no failure.
                    return plan.d();
                } catch (IOException e) {
                    // The first IOException is kept as the one to throw; later ones are passed
                    // with it to L1.d_2.e.
                    if (firstException == null) {
                        firstException = e;
                    } else {
                        L1.d_2.e(firstException, e);
                    }
                    // Stops retrying and throws the first IOException when value.a(null) returns
                    // false.
                    if (!((r_2) this.value).a(null)) {
                        throw firstException;
                    }
                }
            }
            throw new IOException("Canceled");
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so checked IOExceptions leave p without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long prepare() {
        return 0L;
    }

    /**
     * With no service, returns true without protecting anything.
     */
    @Override
    public boolean protect(long socket) {
        Y0.CoreService service = (Y0.CoreService) ((X0.CoreExecutor) this.value).service;
        // The long socket is narrowed to int before being passed on.
        return service == null || service.protectSocket((int) socket);
    }

    @Override
    public ContentInfo q() {
        return (ContentInfo) this.value;
    }

    /**
     * Passes i to C0.e_2.i with the builder.
     */
    @Override
    public void r(int i) {
        C0.e_2.i((ContentInfo.Builder) this.value, i);
    }

    /**
     * Like addHeader, but also runs l_2.J on the name and l_2.K on the value and name before the
     * pair is added.
     */
    public void addValidatedHeader(String name, String value) {
        p1.c_2.e(name, "name");
        p1.c_2.e(value, "value");
        l_2.J(name);
        l_2.K(value, name);
        l_2.p(this, name, value);
    }

    /**
     * Kind 8: value is what C0.e_2.e builds from the clip and i.
     */
    public ComponentHolder(ClipData clipData, int i) {
        this.kind = 8;
        this.value = C0.e_2.e(clipData, i);
    }

    /**
     * Returns -1 if start() throws; the state set to RUNNING stays, and getState later reports
     * STOPPED if the point is not running.
     */
    @Override
    public long setup(String config) {
        X0.CoreExecutor executor = (X0.CoreExecutor) this.value;
        Y0.CoreService service = (Y0.CoreService) executor.service;
        if (service != null) {
            try {
                // The state becomes RUNNING before start() runs. With no service, the result is 0 and
                // the state is not touched.
                executor.state = b1.CoreState.RUNNING;
                service.start();
            } catch (Exception e) {
                Log.d(X0.CoreExecutor.class.getSimpleName(), "setupFailed => ", e);
                return -1L;
            }
        }
        return 0L;
    }

    /**
     * Returns 0 only when a service exists and stop() returns normally.
     */
    @Override
    public long shutdown() {
        X0.CoreExecutor executor = (X0.CoreExecutor) this.value;
        try {
            Y0.CoreService service = (Y0.CoreService) executor.service;
            if (service == null) {
                Log.d(X0.CoreExecutor.class.getSimpleName(), "shutdown => can`t find initialed service.");
                return -1L;
            }
            service.stop();
            // executor.service is cleared only after stop() returns, so a later call finds no service
            // and returns -1.
            executor.service = null;
            return 0L;
        } catch (Exception e) {
            // If stop() throws, service stays set, so another call tries stop() again.
            Log.d(X0.CoreExecutor.class.getSimpleName(), "shutdown =>", e);
            return -1L;
        }
    }

    /**
     * Only kinds 2, 3, 6 and 10 get a value here; any other kind leaves value null until assigned.
     */
    public ComponentHolder(int i) {
        this.kind = i;
        switch (i) { case 2:
            TimeUnit timeUnit = TimeUnit.MINUTES;
            p1.c_2.e(timeUnit, "timeUnit");
            E1.e_2 taskRunner = E1.e_2.l;
            p1.c_2.e(taskRunner, "taskRunner");
            // Kind 2: an F1.q_2 built from the shared E1.e_2.l and a minutes time unit.
            F1.q_2 connectionPool = new F1.q_2(taskRunner, timeUnit);
            this.value = connectionPool;
            return;
        case 3:
            // Kind 3: the list that addHeader, removeHeaders and buildHeaders work on.
            this.value = new ArrayList(20);
            return;
        case 6:
            // Kind 6: insertion-ordered set used by removeRoute.
            this.value = new LinkedHashSet();
            return;
        case 10:
            // Kind 10: list that allows iteration while other threads change it.
            this.value = new CopyOnWriteArrayList();
            return;
        default:
            return;
    } }

    /**
     * Same as addValidatedHeader without the l_2.J and l_2.K steps.
     */
    public void addHeader(String name, String value) {
        p1.c_2.e(name, "name");
        p1.c_2.e(value, "value");
        l_2.p(this, name, value);
    }

    /**
     * Kind 9; a null ContentInfo throws NullPointerException.
     */
    public ComponentHolder(ContentInfo contentInfo) {
        this.kind = 9;
        Objects.requireNonNull(contentInfo);
        this.value = contentInfo;
    }

    /**
     * Only kind 9 prints its value; all other kinds use the Object default.
     */
    @Override
    public String toString() {
        switch (this.kind) { case 9:
            return "ContentInfoCompat{" + this.value + "}";
        default:
            return super.toString();
    } }

    /**
     * Kind 4: no core threads and no thread limit; with a SynchronousQueue each task goes to an
     * idle thread or a new one, and idle threads end after 60 seconds.
     */
    public ComponentHolder(C1.j_2 threadFactory) {
        this.kind = 4;
        this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * The array keeps the name, value, name, value order of the list, and later list changes do
     * not reach it.
     */
    public o_2 buildHeaders() {
        return new o_2((String[]) ((ArrayList) this.value).toArray(new String[0]));
    }

    /**
     * Locks on this holder; removing a route not in the set changes nothing.
     */
    public synchronized void removeRoute(G_2 route) {
        p1.c_2.e(route, "route");
        ((LinkedHashSet) this.value).remove(route);
    }

    public ComponentHolder(Context context, int i) {
        this.kind = i;
        // Kind 29 keeps the application context rather than the given context.
        switch (i) { case 29:
            this.value = context.getApplicationContext();
            return;
        default:
            // Login, logout and loadSession all share this "session_prefs" file.
            this.value = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
            return;
    } }

    public ComponentHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 15;
        // API 25 and up use O.f. Older versions use X0.CoreExecutor.
        this.value = Build.VERSION.SDK_INT >= 25 ? new O.f(uri, clipDescription, uri2) : new X0.CoreExecutor(uri, clipDescription, uri2, 2);
    }

    /**
     * Kind 12 for both branches, with different value types by API level.
     */
    public ComponentHolder(View view) {
        this.kind = 12;
        if (Build.VERSION.SDK_INT >= 30) {
            J.u_2 controller = new J.u_2(11, view);
            controller.c = view;
            this.value = controller;
        } else {
            this.value = new ComponentHolder(11, view);
        }
    }

    /**
     * Returns null unless both token and expires_at are stored; a missing license flag reads as
     * false.
     */
    public Session loadSession() {
        SharedPreferences sharedPreferences = (SharedPreferences) this.value;
        String token = sharedPreferences.getString("token", null);
        String expiresAt = sharedPreferences.getString("expires_at", null);
        boolean licenseActive = sharedPreferences.getBoolean("license_active", false);
        if (token != null && expiresAt != null) {
            return new Session(token, expiresAt, licenseActive);
        }
        return null;
    }

    /**
     * Kind 12 with only the d field of the J.u_2 set.
     */
    public ComponentHolder(WindowInsetsController windowInsetsController) {
        this.kind = 12;
        J.u_2 controller = new J.u_2(11, null);
        controller.d = windowInsetsController;
        this.value = controller;
    }

    /**
     * l_2.j gets the editText with its message before value is built from it.
     */
    public ComponentHolder(EditText editText) {
        this.kind = 23;
        l_2.j(editText, "editText cannot be null");
        this.value = new A.j_2(editText);
    }

    /**
     * Kind 27 reads a V2rayProxyService, any other kind a V2rayVPNService.
     */
    public b1.V2rayConfig getConfig() {
        switch (this.kind) { case 27:
            return ((V2rayProxyService) this.value).config;
        default:
            return ((V2rayVPNService) this.value).config;
    } }

    public ComponentHolder(TextView textView) {
        this.kind = 24;
        l_2.j(textView, "textView cannot be null");
        this.value = new W.g_2(textView);
    }

    /**
     * IDLE when no executor exists.
     */
    public b1.CoreState getState() {
        switch (this.kind) { case 27:
            X0.CoreExecutor proxyExecutor = ((V2rayProxyService) this.value).executor;
            if (proxyExecutor == null) {
                return b1.CoreState.IDLE;
            }
            // A recorded RUNNING state whose point no longer runs is written back as STOPPED, so
            // later calls see STOPPED without checking again.
            if (((b1.CoreState) proxyExecutor.state) == b1.CoreState.RUNNING && !((V2RayPoint) proxyExecutor.point).getIsRunning()) {
                proxyExecutor.state = b1.CoreState.STOPPED;
            }
            return (b1.CoreState) proxyExecutor.state;
        default:
            X0.CoreExecutor vpnExecutor = ((V2rayVPNService) this.value).executor;
            if (vpnExecutor == null) {
                return b1.CoreState.IDLE;
            }
            if (((b1.CoreState) vpnExecutor.state) == b1.CoreState.RUNNING && !((V2RayPoint) vpnExecutor.point).getIsRunning()) {
                vpnExecutor.state = b1.CoreState.STOPPED;
            }
            return (b1.CoreState) vpnExecutor.state;
    } }

    /**
     * Same scheme as getUplinkBytes with downlink counters, and -1 without an executor.
     */
    public long getDownlinkBytes() {
        switch (this.kind) { case 27:
            X0.CoreExecutor proxyExecutor = ((V2rayProxyService) this.value).executor;
            if (proxyExecutor == null) return -1;
            V2RayPoint proxyPoint = (V2RayPoint) proxyExecutor.point;
            return proxyPoint.queryStats("block", "downlink") + proxyPoint.queryStats("proxy", "downlink");
        default:
            X0.CoreExecutor vpnExecutor = ((V2rayVPNService) this.value).executor;
            if (vpnExecutor == null) return -1;
            V2RayPoint vpnPoint = (V2RayPoint) vpnExecutor.point;
            return vpnPoint.queryStats("block", "downlink") + vpnPoint.queryStats("proxy", "downlink");
    } }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; the RuntimeException return
        // type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
