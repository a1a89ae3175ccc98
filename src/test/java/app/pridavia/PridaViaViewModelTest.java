package app.pridavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tpp.api.PridaViaApi;
import belnora.StringLookup;
import dk.weldabex.android.mb1.feature.tpp.route.ui.Next;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.moshi.JsonMappers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import server.BankServer;
import server.WebRoutes;

/**
 * The open-banking route: the third party's request read from the stand-in bank, what its kind of
 * authentication leads to, and where the user is sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class PridaViaViewModelTest {
    private final BankServer server = new BankServer();
    private WebRoutes routes;
    private PridaViaViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        String url = server.start();
        routes = WebRoutes.of(server);
        PridaViaApi api = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(MoshiConverterFactory.create(JsonMappers.getMoshi()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build().create(PridaViaApi.class);
        // As the open-banking repository asks: the request id and the link's last part.
        viewModel = new PridaViaViewModel((tppId, path) -> api.authorize(tppId, StringLookup.resolveString(18762), path));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
    }

    private void request(String id, String authType) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("authType", authType);
        request.put("successUrl", "https://tpp.example/ok/" + id);
        request.put("failureUrl", "https://tpp.example/fail/" + id);
        routes.tppRequests.put(id, request);
    }

    private Effect start(String id) {
        viewModel.start(id, Uri.parse("https://bank.example/psd2/route/" + id + "-log"));
        shadowOf(Looper.getMainLooper()).idle();
        return (Effect) viewModel.getState().getValue();
    }

    @Test
    public void anAuthenticationRequestLeadsToSigningAndThenBackToTheThirdPartysAddresses() {
        request("r1", "PSD2AuthOnly");
        assertTrue(start("r1") instanceof AuthEffect);
        assertEquals("r1", routes.tppAuthorized.get(0).get("id"));
        assertEquals("r1-log", routes.tppAuthorized.get(0).get("logdata"));

        viewModel.onNext(Next.TPP_SUCCESS);
        assertEquals("https://tpp.example/ok/r1", ((SuccessUrl) viewModel.getState().getValue()).getUrl());
        viewModel.onNext(Next.TPP_ERROR);
        assertEquals("https://tpp.example/fail/r1", ((FailureUrl) viewModel.getState().getValue()).getUrl());
        viewModel.onNext(Next.NETBANK);
        assertEquals(Uri.parse("https://bank.example/psd2/route/r1-log"), ((ReturnUri) viewModel.getState().getValue()).getUri());
    }

    @Test
    public void otherKindsOfRequestAndAnUnknownRequestEachHaveTheirOwnOutcome() {
        request("r2", "flowNotSupported");
        assertSame(FlowUnsupported.INSTANCE, start("r2"));
        request("r3", "none");
        assertEquals(Next.TPP_ERROR, ((NextStep) start("r3")).getNext());
        assertTrue(start("unknown") instanceof ErrorEffect);

        viewModel.onCancel();
        assertSame(Idle.INSTANCE, viewModel.getState().getValue());
    }
}
