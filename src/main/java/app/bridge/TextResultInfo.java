package app.bridge;

import java.util.List;

/**
 * The whole recognised text as the recognizer sends it: the full text and its blocks (TextRegion).
 */
public final class TextResultInfo {
    private final String text;
    private final List blocks;

    public TextResultInfo(String text, List blocks) {
        this.text = text;
        this.blocks = blocks;
    }

    public final String getText() {
        return this.text;
    }

    public final List getBlocks() {
        return this.blocks;
    }
}
