package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.ArrayList;
import java.util.List;

import app.bridge.Transformer;

/**
 * List mapping for the text result builders: each entry passed through the transformer, in order.
 */
public final class E_2 {
    private E_2() {
    }

    public static List a(List source, Transformer transformer) {
        ArrayList result = new ArrayList(source.size());
        for (Object item : source) {
            result.add(transformer.transform(item));
        }
        return result;
    }
}
