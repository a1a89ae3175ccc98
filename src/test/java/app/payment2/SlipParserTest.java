package app.payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import payment.slip.SlipKey;

/**
 * The scanner's reading of a payment slip's code line: the whole line in one text, or the type and
 * the creditor caught as separate lines in either order; other text gives nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SlipParserTest {

    @Test
    public void wholeCodeLineGivesTypePaymentIdAndCreditor() {
        SlipKey key = new SlipParser().parse("+71< 000000012345678 +12345678<");
        assertEquals("71", key.getTypeCode());
        assertEquals("000000012345678", key.getPaymentId());
        assertEquals("12345678", key.getCreditorNumber());
    }

    @Test
    public void typeAndCreditorOnSeparateLinesArePairedEitherWay() {
        SlipParser parser = new SlipParser();
        assertNull(parser.parse("+73<"));
        SlipKey key = parser.parse("+ 87654321 <");
        assertEquals("73", key.getTypeCode());
        assertNull(key.getPaymentId());
        assertEquals("87654321", key.getCreditorNumber());

        assertNull(parser.parse("+1234567<"));
        assertEquals(new SlipKey("01", null, "1234567"), parser.parse("+01<"));
    }

    @Test
    public void otherTextGivesNoSlip() {
        SlipParser parser = new SlipParser();
        assertNull(parser.parse("Kr. 250,00"));
        assertNull(parser.parse("Elselskabet A/S"));
    }
}
