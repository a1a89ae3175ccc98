package app.document;

import C9.j_2;

import app.rx.Mapper;

import cb.z_2;

import java.io.InputStream;

import belnora.StringLookup;

/**
 * Stateless mapper, so one shared instance serves every call.
 */
final class StreamMapper implements Mapper {
    public static final StreamMapper INSTANCE = new StreamMapper();

    StreamMapper() {
    }

    /**
     * Hands back the body's stream unread; the caller owns it and must close it.
     */
    public final InputStream readStream(z_2 body) {
        j_2.e(body, StringLookup.resolveString(9412));
        return body.a();
    }

    @Override
    public Object apply(Object obj) {
        return readStream((z_2) obj);
    }
}
