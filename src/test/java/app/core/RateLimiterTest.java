package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The click guard that card actions and home buttons rest on. */
@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {

    @Test
    public void aSecondCallWithinTheIntervalIsRejected() {
        // An hour's interval: the calls fall within it however slowly the machine runs.
        RateLimiter limiter = new RateLimiter(3_600_000L);
        assertTrue(limiter.shouldProceed());
        assertFalse(limiter.shouldProceed());
        assertFalse(limiter.shouldProceed());
    }
}
