/*
 * Stand-in for the bank's server, which can't be had here. It runs on OkHttp's MockWebServer on a
 * free port of this machine, keeps the bank's data in memory (Bank) and answers each endpoint that
 * the app calls from that data. Each part of the app registers its endpoints in a class of its own
 * (the *Routes classes beside this one). The start command and the tests start it and point the
 * app's server setting at its URL.
 */
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BankServer {

    /** Answers one request to one endpoint. */
    public interface Endpoint {
        MockResponse answer(Request request) throws Exception;
    }

    /** A request as an endpoint sees it: its path, query, headers and JSON body. */
    public static final class Request {
        public final String method;
        public final HttpUrl url;
        public final String body;
        public final RecordedRequest recorded;

        Request(RecordedRequest recorded) {
            this.recorded = recorded;
            this.method = recorded.getMethod();
            this.url = recorded.getRequestUrl();
            this.body = recorded.getBody().clone().readUtf8();
        }

        public String query(String name) {
            return url.queryParameter(name);
        }

        public String header(String name) {
            return recorded.getHeader(name);
        }

        @SuppressWarnings("unchecked")
        public Map<String, Object> json() throws IOException {
            if (body.isEmpty()) {
                return new LinkedHashMap<>();
            }
            return (Map<String, Object>) MOSHI.adapter(Object.class).fromJson(body);
        }
    }

    static final Moshi MOSHI = new Moshi.Builder().build();

    public final Bank bank = new Bank();
    private final MockWebServer web = new MockWebServer();
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    public BankServer() {
        SessionRoutes.register(this);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        PaymentRoutes.register(this);
        OutboxRoutes.register(this);
        CardRoutes.register(this);
        MessageRoutes.register(this);
        ExpenditureRoutes.register(this);
        LoanRoutes.register(this);
        WebRoutes.register(this);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                Request request = new Request(recorded);
                Endpoint endpoint = endpoints.get(request.method + " " + request.url.encodedPath());
                if (endpoint == null) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    return endpoint.answer(request);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
    }

    /** Registers an endpoint, for example on("POST", "/mobilbank/syncapp", ...). */
    public void on(String method, String path, Endpoint endpoint) {
        endpoints.put(method + " " + path, endpoint);
    }

    /** The endpoint registered so far for the path (a later part may answer some of its calls). */
    public Endpoint endpoint(String method, String path) {
        return endpoints.get(method + " " + path);
    }

    /** Starts on a free local port and returns the base URL the app is to use. */
    public String start() throws IOException {
        // The phone that the app runs on: its key store and the app's granted permissions.
        device.Phone.install();
        web.start();
        return web.url("/").toString();
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    /** How many requests the app has made so far (taken or not). */
    public int requestCount() {
        return web.getRequestCount();
    }

    /** The next request that the app made, in order. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return web.takeRequest();
    }

    public static MockResponse json(Object value) {
        JsonAdapter<Object> adapter = MOSHI.adapter(Object.class);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(adapter.toJson(value));
    }

    /** The service failure the app maps to its exceptions: a 400 with an action and a message. */
    public static MockResponse failure(String action, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("action", action);
        body.put("message", message);
        return json(body).setResponseCode(400);
    }
}
