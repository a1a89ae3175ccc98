package mlkit.text;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.Coordinates;
import app.bridge.MediaChunk;
import app.bridge.MultiSegment;
import textrecognition.TextResult;

/**
 * The recognizer's lines come back grouped into blocks, blocks and lines in index order: the order
 * in which the slip scan hands the lines to the slip parser, whose pairing depends on it.
 */
@RunWith(RobolectricTestRunner.class)
public class TextBlockBuilderTest {

    private static MultiSegment line(String text, int block, int index, int y) {
        return new MultiSegment(new MediaChunk[0], new Coordinates(10, y, 100, 20, 0f), null, null, text, 1f, "da", 0, true, block, index);
    }

    private static List<String> linesInOrder(TextResult result) {
        List<String> texts = new ArrayList<>();
        for (Object block : result.getBlocks()) {
            for (Object line : ((TextResult.TextBlock) block).getLines()) {
                texts.add(((TextResult.TextLine) line).getElementText());
            }
        }
        return texts;
    }

    @Test
    public void linesComeOutByBlockThenLineIndex() {
        TextResult result = TextBlockBuilder.buildResult(new MultiSegment[] {
                line("+71< 000000012345678+", 1, 0, 300),
                line("85123456<", 0, 1, 40),
                line("Indbetalingskort", 0, 0, 10)}, null);

        assertEquals(2, result.getBlocks().size());
        assertEquals(List.of("Indbetalingskort", "85123456<", "+71< 000000012345678+"), linesInOrder(result));
    }

    @Test
    public void aLaterLineWithTheSameIndexReplacesTheEarlierOne() {
        TextResult result = TextBlockBuilder.buildResult(new MultiSegment[] {
                line("+71< 0000O0012345678+", 0, 0, 10),
                line("+71< 000000012345678+", 0, 0, 10)}, null);

        assertEquals(List.of("+71< 000000012345678+"), linesInOrder(result));
    }
}
