/*
 * RxJava mapping function that turns an OkHttp ResponseBody into its byte stream. apply casts the
 * untyped input and delegates to readStream.
 */
package app.document;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.ResponseBody;

import java.io.InputStream;

import belnora.StringLookup;

final class StreamMapper implements Function {
    public static final StreamMapper INSTANCE = new StreamMapper();

    StreamMapper() {
    }

    public final InputStream readStream(ResponseBody body) {
        Intrinsics.checkNotNullParameter(body, StringLookup.resolveString(9412));
        // Returns the body's stream without reading it, so consuming it is left to the subscriber.
        return body.byteStream();
    }

    @Override
    public Object apply(Object obj) {
        return readStream((ResponseBody) obj);
    }
}
