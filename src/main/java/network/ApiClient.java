/*
 * One lazily created, shared client whose calls go to paths under baseUrl. Each method only
 * assembles an OkHttp request and wraps it, together with the shared OkHttpClient and the expected
 * body type, in an e_2. GET calls carry the caller's authorization string as the Authorization
 * header; login posts the request object as JSON with no such header.
 */
package network;

import U1.e_2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dev.renrino.elx.api.ApiModels$LoginRequest;
import dev.renrino.elx.api.ApiModels$LoginResponse;
import dev.renrino.elx.api.ApiModels$ServerDto;
import dev.renrino.elx.api.ApiModels$SessionStatusResponse;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The account server's API. Each call is sent when its enqueue is called.
 */
public final class ApiClient {
    /** The account server's address, for the API and the sign-up page: by default this machine. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    private static ApiClient instance;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * synchronized so that two threads cannot both see null and build separate instances.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static String signUpUrl() {
        // baseUrl must end with a slash, because every path here is appended by plain
        // concatenation.
        return baseUrl + "signup";
    }

    public e_2 validateSession(String authorization) {
        return get("api/session", authorization, ApiModels$SessionStatusResponse.class);
    }

    public e_2 getServers(String authorization) {
        // An anonymous TypeToken subclass keeps the generic List element type, which a plain class
        // literal would lose to erasure.
        return get("api/servers", authorization, new TypeToken<List<ApiModels$ServerDto>>() {}.getType());
    }

    public e_2 login(ApiModels$LoginRequest request) {
        RequestBody body = RequestBody.create(new Gson().toJson(request), MediaType.get("application/json"));
        return new e_2(client, new Request.Builder().url(baseUrl + "api/login").post(body).build(), ApiModels$LoginResponse.class);
    }

    private e_2 get(String path, String authorization, Type bodyType) {
        return new e_2(client, new Request.Builder().url(baseUrl + path).header("Authorization", authorization).build(), bodyType);
    }
}
