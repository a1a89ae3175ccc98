package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import dk.weldabex.android.mb1.framework.network.exception.BlockedMobileCodeException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidSCAException;
import dk.weldabex.android.mb1.framework.network.exception.UnauthorizedException;
import dk.weldabex.android.mb1.framework.network.exception.UnknownServiceException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.Map;

import network.moshi.JsonMappers;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.POST;

import server.BankServer;

/** A repository's call to the bank: its answer passes through, its failure comes as the app's exception. */
@RunWith(RobolectricTestRunner.class)
public class BaseRepositoryTest {

    interface TestApi {
        @GET("mobilbank/test/value")
        Single<Map<String, Object>> value();

        @POST("mobilbank/test/done")
        Completable done();

        @GET("mobilbank/test/maybe")
        Maybe<Map<String, Object>> maybe();
    }

    static final class TestRepository extends BaseRepository {
        TestRepository(Context context) {
            super(context);
        }

        Single<Map<String, Object>> valueWithoutSession(Single<Map<String, Object>> single) {
            return wrapSingle(single, false);
        }
    }

    private final BankServer server = new BankServer();
    private TestApi api;
    private TestRepository repository;

    @Before
    public void setUp() throws Exception {
        String url = server.start();
        api = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(MoshiConverterFactory.create(JsonMappers.getMoshi()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(TestApi.class);
        repository = new TestRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static Throwable error(Single<?> single) {
        return error(single.ignoreElement());
    }

    private static Throwable error(Completable completable) {
        return completable.materialize().blockingGet().getError();
    }

    @Test
    public void anAnswerPassesThroughUnchanged() {
        server.on("GET", "/mobilbank/test/value", request -> BankServer.json(Collections.singletonMap("balance", "12,50")));
        Map<String, Object> value = BaseRepository.wrapSingle$default(repository, api.value(), false, 2, null).blockingGet();
        assertEquals("12,50", value.get("balance"));
    }

    @Test
    public void eachWrapTurnsTheServiceFailureIntoTheAppsException() {
        server.on("GET", "/mobilbank/test/value", request -> BankServer.failure("M", "Your code is blocked"));
        server.on("POST", "/mobilbank/test/done", request -> BankServer.failure("C", "Sign again"));
        server.on("GET", "/mobilbank/test/maybe", request -> new MockResponse().setResponseCode(502).setBody("Bad gateway"));

        Throwable single = error(BaseRepository.wrapSingle(repository, api.value(), false, 2, null));
        assertTrue(single instanceof BlockedMobileCodeException);
        assertEquals("Your code is blocked", single.getMessage());

        Throwable completable = error(BaseRepository.wrapCompletable$default(repository, api.done(), false, 2, null));
        assertTrue(completable instanceof InvalidSCAException);

        Throwable maybe = error(BaseRepository.wrapMaybe$default(repository, api.maybe(), false, 2, null).ignoreElement());
        assertEquals(502, ((UnknownServiceException) maybe).getErrorCode());
    }

    @Test
    public void anUnauthorizedAnswerWrappedWithoutSessionHandlingOnlyMapsTheError() {
        server.on("GET", "/mobilbank/test/value", request -> new MockResponse().setResponseCode(401).setBody("Not logged in"));
        Throwable mapped = error(repository.valueWithoutSession(api.value()));
        assertTrue(mapped instanceof UnauthorizedException);
        assertEquals("Not logged in", mapped.getMessage());
    }
}
