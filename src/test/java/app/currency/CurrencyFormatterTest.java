package app.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calculator's conversion rule: amount times the ratio of the two middle rates, to the øre. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyFormatterTest {
    private static final CurrencyFormatter.Companion FORMATTER = CurrencyFormatter.companion;

    private static CurrencyExchangeRate rate(String code, String middle) {
        return new CurrencyExchangeRate(code, code, new Date(), new BigDecimal(middle), middle);
    }

    @Test
    public void anAmountConvertsByTheRatioOfTheMiddleRatesRoundedToTwoDecimals() {
        BigDecimal ratio = FORMATTER.divideRates(rate("EUR", "746.10"), rate("USD", "689.55"));

        assertEquals(new BigDecimal("1.082010007"), ratio);
        assertEquals(new BigDecimal("108.20"), FORMATTER.multiplyAmounts(new BigDecimal("100"), ratio));
        // Half-even rounding: an exact half goes to the even øre.
        assertEquals(new BigDecimal("1.00"), FORMATTER.multiplyAmounts(new BigDecimal("1.005"), BigDecimal.ONE));
    }

    @Test
    public void aRateWithoutAMiddleRateCannotBeDividedBy() {
        assertThrows(ArithmeticException.class, () -> FORMATTER.divideRates(rate("EUR", "746.10"), rate("XXX", "0")));
    }
}
