// Stand-in for the app's account server: a plain sign-in service on loopback, no part of the app.
// It holds the accounts and servers it is given, issues a token with a 30-day expiry on login,
// checks it for the session and server list, and answers every licence flag inactive.
package accountserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountServer {
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Instant> expiries = new ConcurrentHashMap<>();
    private final List<Map<String, String>> servers = new CopyOnWriteArrayList<>();

    public AccountServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/login", e -> {
            Map<String, String> body = gson.fromJson(new InputStreamReader(e.getRequestBody(), StandardCharsets.UTF_8), Map.class);
            String token = login(body.get("email"), body.get("password"));
            Map<String, Object> answer = new HashMap<>();
            if (token != null) {
                answer.put("token", token);
                answer.put("expiresAt", expiries.get(token).toString());
                answer.put("licenseActive", false);
            }
            send(e, token == null ? 401 : 200, answer);
        });
        http.createContext("/api/session", e -> {
            Instant expiry = expiry(e);
            Map<String, Object> answer = new HashMap<>();
            answer.put("valid", expiry != null);
            answer.put("licenseActive", false);
            answer.put("expiresAt", expiry == null ? null : expiry.toString());
            send(e, 200, answer);
        });
        http.createContext("/api/servers", e -> send(e, expiry(e) == null ? 401 : 200, servers));
        http.createContext("/signup", e -> send(e, 200, "Sign up"));
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void addAccount(String email, String password) {
        passwords.put(email, password);
    }

    public void addServer(String name, String base64Config) {
        servers.add(Map.of("name", name, "base64Config", base64Config));
    }

    // A new token for the account, or null when the email or password is wrong.
    public String login(String email, String password) {
        if (email == null || password == null || !password.equals(passwords.get(email))) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        expiries.put(token, Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS));
        return token;
    }

    // The expiry of the request's bearer token, or null when it is unknown or past.
    private Instant expiry(HttpExchange e) {
        String authorization = String.valueOf(e.getRequestHeaders().getFirst("Authorization"));
        Instant expiry = authorization.startsWith("Bearer ") ? expiries.get(authorization.substring(7)) : null;
        return expiry != null && expiry.isAfter(Instant.now()) ? expiry : null;
    }

    private void send(HttpExchange e, int status, Object body) throws IOException {
        byte[] bytes = (body instanceof String ? (String) body : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        e.getResponseHeaders().set("Content-Type", body instanceof String ? "text/plain" : "application/json");
        e.sendResponseHeaders(status, bytes.length);
        e.getResponseBody().write(bytes);
        e.close();
    }
}
