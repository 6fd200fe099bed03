// Stand-in for Retrofit's call: one OkHttp exchange whose JSON body Gson reads, answered on the main thread.
package U1;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class e_2 {
    private final Call call;
    private final Type type;

    public e_2(OkHttpClient client, Request request, Type bodyType) {
        this.call = client.newCall(request);
        this.type = bodyType;
    }

    public void enqueue(h_2 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(new n_2(callback, e_2.this, e, 1));
            }

            @Override
            public void onResponse(Call c, Response response) {
                // Keeps only the status code; the headers and error body that Retrofit's Response
                // carries are dropped.
                Q_2.Raw raw = new Q_2.Raw(response.code());
                Object body;
                try (response) {
                    body = raw.o ? new Gson().fromJson(response.body().charStream(), type) : null;
                } catch (RuntimeException e) {
                    main.post(new n_2(callback, e_2.this, e, 1));
                    return;
                }
                main.post(new n_2(callback, e_2.this, new Q_2(raw, body), 0));
            }
        });
    }
}
