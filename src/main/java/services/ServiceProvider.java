package services;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import network.moshi.JsonMappers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import session.SessionInterceptor;

/**
 * The app's object graph: the HTTP client for the bank's server, whose address is the
 * `server_url` setting (the system property mb1.server, else the resource), and the services made
 * on it, which the service locator hands out.
 */
public final class ServiceProvider implements app.network.ServiceLocator {
    private final Context context;
    private final Map services = new ServiceMap();
    private Retrofit retrofit;

    public ServiceProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String serverUrl(Context context) {
        return System.getProperty("mb1.server", context.getString(R.string.server_url));
    }

    private synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(MobilbankUtils.Companion.getSessionHelper(context))
                    .addInterceptor(new SessionInterceptor(context))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrl(context))
                    .client(client)
                    .addConverterFactory(MoshiConverterFactory.create(JsonMappers.getMoshi()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** Makes each service the first time it is asked for. */
    private final class ServiceMap extends ConcurrentHashMap<Class, Object> {
        @Override
        public Object get(Object type) {
            return computeIfAbsent((Class) type, t -> retrofit().create(t));
        }
    }

    @Override
    public Map getPinnedService() {
        return services;
    }

    @Override
    public Map getBasicService() {
        return services;
    }

    @Override
    public Map getOnlineService() {
        return services;
    }

    @Override
    public Map getSecureService() {
        return services;
    }
}
