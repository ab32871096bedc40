package app.plugin.core.network.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: Retrofit with Gson, talking to the theme server whose base URL (ending
 * in "/") is read from the system property {@link #SERVER_URL}. Callbacks run on the main thread.
 */
public final class RequestClient {
    public static final String SERVER_URL = "theme.server.url";
    private static final String TAG = "RequestClient";

    /**
     * Guarded by the class lock, since it is only touched inside the synchronized create.
     */
    private static Retrofit retrofit;

    private RequestClient() {
    }

    /**
     * Returns the service for the current base URL, rebuilding the client when the setting has
     * changed; null when no base URL is set.
     */
    public static synchronized <S> S create(Class<S> service) {
        // Read on every call, so the URL can change while the app runs.
        String baseUrl = System.getProperty(SERVER_URL);
        if (baseUrl == null) {
            Log.w(TAG, "no theme server: " + SERVER_URL + " is not set");
            return null;
        }
        // Compared as strings, so "a/" and "a" count as different. Retrofit rejects a base URL
        // that does not end in "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // The executor posts to this handler, so onResponse and onFailure run on the main
            // thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * Gets every HTTP response with its parsed body, which is null for an error status or an
     * empty body. A request that gets no response at all is only logged.
     */
    public abstract static class ResponseCallback<T> implements Callback<T> {
        public abstract void onSuccess(Response<T> response, T body);

        @Override
        public final void onResponse(Call<T> call, Response<T> response) {
            // This is called for every HTTP status, so check response.isSuccessful before trusting
            // body.
            onSuccess(response, response.body());
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Cancelled calls also end here.
            Log.w(TAG, "request failed: " + call.request().url(), t);
        }
    }
}
