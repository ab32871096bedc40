package app.plugin.core.request;

import com.bralerix.data.model.ThemeListData;
import com.bralerix.plugin.request.model.ResultData;
import com.kikatech.theme.core.config.model.DownloadList;

import app.plugin.core.network.http.RequestClient;
import app.plugin.core.network.http.RequestClient.ResponseCallback;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Requests to the theme server. Each instance names one theme list: {@link #instance} the
 * recommended themes, {@link #CUSTOMIZE} and {@link #FEATURED} the two lists of the more-apps
 * page. Without a server setting no request is sent and the callback is never called.
 */
public final class ThemeRequests {
    public static final ThemeRequests instance = new ThemeRequests("themes/recommended");
    public static final ThemeRequests CUSTOMIZE = new ThemeRequests("themes/customize");
    public static final ThemeRequests FEATURED = new ThemeRequests("themes/featured");

    private final String path;

    private ThemeRequests(String path) {
        this.path = path;
    }

    interface ThemeApi {
        @GET
        Call<ResultData<ThemeListData>> getThemes(@Url String path);

        @GET("download_list")
        Call<ResultData<DownloadList>> getDownloadList();
    }

    public static void request(ThemeRequests list, ResponseCallback<ResultData<ThemeListData>> callback) {
        // A new service is made for each request, and RequestClient reuses the client while the
        // URL stays the same.
        ThemeApi api = RequestClient.create(ThemeApi.class);
        if (api != null) {
            // The call is not returned, so a caller cannot cancel it, and the callback runs later
            // on the main thread.
            api.getThemes(list.path).enqueue(callback);
        }
    }

    /**
     * Fetches the keyboards this theme works with.
     */
    public static void request(ResponseCallback<ResultData<DownloadList>> callback) {
        ThemeApi api = RequestClient.create(ThemeApi.class);
        if (api != null) {
            api.getDownloadList().enqueue(callback);
        }
    }
}
