/*
 * Builds a TextBlockData: it adds blocks and styles and sets the session configuration. Every
 * method calls the inherited r() first, then updates the field g through a static TextBlockData
 * method, and returns this so calls can chain.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.D5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.D9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.df;

public final class TextBlockBuilder extends df implements Jf {
    TextBlockBuilder(TextBlockBuilderA textBlockBuilderA) {
        super(TextBlockData.DEFAULT_INSTANCE);
    }

    /**
     * value.n() is cast to G9_2, so a null value throws NullPointerException and a result of
     * another type throws ClassCastException.
     */
    public final TextBlockBuilder addBlock(D9_2 value) {
        r();
        TextBlockData.addBlock((TextBlockData) g, (G9_2) value.n());
        return this;
    }

    /**
     * Follows the same order as addBlock, with value.n() cast to G5_2 before
     * TextBlockData.addStyle receives it.
     */
    public final TextBlockBuilder addStyle(D5_2 value) {
        r();
        TextBlockData.addStyle((TextBlockData) g, (G5_2) value.n());
        return this;
    }

    /**
     * Follows the same order: r() first, then builder.n() cast to SessionConfig, which throws
     * ClassCastException for any other type.
     */
    public final TextBlockBuilder setSessionConfig(SessionBuilder builder) {
        r();
        TextBlockData.setSessionConfig((TextBlockData) g, (SessionConfig) builder.n());
        return this;
    }

}
