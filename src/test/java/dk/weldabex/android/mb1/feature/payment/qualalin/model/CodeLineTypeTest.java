package dk.weldabex.android.mb1.feature.payment.qualalin.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import dk.weldabex.android.mb1.feature.payment.qualalin.ui.QualaLinFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The kinds of payment slip: the code a slip or scan names them by, the fields each one asks for,
 * and the message to the creditor, cut into lines of 35 characters up to the slip's line count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CodeLineTypeTest {

    @Test
    public void codeNamesTheTypeAndAnUnknownCodeGivesTheDefault() {
        assertEquals(CodeLineType.TYPE_73, CodeLineType.fromCode("+73"));
        assertEquals(CodeLineType.TYPE_01, CodeLineType.fromCode("01"));
        assertEquals(CodeLineType.TYPE_71, CodeLineType.fromCode("+99"));
    }

    @Test
    public void messageIsCutIntoLinesAndMayNotExceedTheSlipsLines() {
        String line = "0123456789012345678901234567890123-";
        assertArrayEquals(new String[]{line, "x", null}, QualaLinFormatter.split(line + "x", 3, 35));
        try {
            QualaLinFormatter.split(line + line + "x", 2, 35);
            throw new AssertionError("a message of three lines fitted into two");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // too long for the slip
        }
    }
}
