/*
 * Turns a ResultBuilder2 into bytes. Encode puts the current PayloadOptions into a ModelInfo on
 * the source, builds a ModelResult, and writes it either as JSON text or through ProtoWriter.
 * setPayloadOptions and setSourceOptions change state that later encode calls see.
 */
package app.bridge;

import app.auth2.Preconditions;

import com.google.android.gms.internal.mlkit_vision_text_common.zzov;

import java.io.UnsupportedEncodingException;

import belnora.StringLookup;

public final class PayloadWriter implements EventSource {
    private final ResultBuilder2 source;
    private PayloadOptions options = new PayloadOptions();
    private final int mode;

    private PayloadWriter(ResultBuilder2 resultBuilder2, int i) {
        this.source = resultBuilder2;
        // ModelInitializer.initialize() runs here and again at the start of each encode.
        ModelInitializer.initialize();
        this.mode = i;
    }

    public static EventSource create(ResultBuilder2 resultBuilder2) {
        return new PayloadWriter(resultBuilder2, 0);
    }

    public static EventSource createWithMode(ResultBuilder2 resultBuilder2, int i) {
        return new PayloadWriter(resultBuilder2, 1);
    }

    @Override
    public final EventSource setPayloadOptions(PayloadOptions payloadOptions) {
        this.options = payloadOptions;
        return this;
    }

    @Override
    public final String getFileHash() {
        ModelInfo modelInfo = this.source.build().getInfo();
        // A missing ModelInfo or a null or empty hash yields the fixed string for id 5244;
        // otherwise the hash, checked non-null, is returned.
        return (modelInfo == null || StringUtils.isNullOrEmpty(modelInfo.getFileHash())) ? StringLookup.resolveString(5244) : (String) Preconditions.checkNotNull(modelInfo.getFileHash());
    }

    @Override
    public final byte[] encode(int i, boolean z) {
        boolean z2 = true;
        // z2 is true only when i == 0: 0^1 is 1, while 1^1 is 0 and 2^1 is 3. The same i selects
        // JSON below.
        if (1 != (i ^ 1)) {
            z2 = false;
        }
        this.options.setJsonFormat(z2);
        this.options.setFlag(false);
        // The options go into the source before it is built, so the result encoded below carries
        // them.
        ModelInfo modelInfo = this.options.build();
        this.source.setModelInfo(modelInfo);
        try {
            ModelInitializer.initialize();
            if (i == 0) {
                ModelResult modelResult = this.source.build();
                // JSON output skips null values and is turned into bytes with the charset named by
                // id 5245. An unsupported charset surfaces as UnsupportedOperationException.
                return new json.JsonEncoder().configureWith(ProtoEncoder.INSTANCE).ignoreNullValues(true).build().encode(modelResult).getBytes(StringLookup.resolveString(5245));
            }
            ModelResult modelResult2 = this.source.build();
            ProtoWriter protoWriter = new ProtoWriter();
            ProtoEncoder.INSTANCE.configure(protoWriter);
            return protoWriter.build().encode(modelResult2);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(StringLookup.resolveString(5246), e);
        }
    }

    @Override
    public final EventSource setSourceOptions(zzov zzovVar) {
        this.source.setOptions(zzovVar);
        return this;
    }

    @Override
    public final int getMode() {
        return this.mode;
    }
}
