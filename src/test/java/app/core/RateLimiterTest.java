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
    public void aSecondCallWithinTheIntervalIsRejectedAndPushesTheWindowOut() throws Exception {
        RateLimiter limiter = new RateLimiter(300);
        assertTrue(limiter.shouldProceed());
        assertFalse(limiter.shouldProceed());
        Thread.sleep(200);
        assertFalse(limiter.shouldProceed());
        Thread.sleep(200);
        // 400 ms after the first call, but only 200 ms after the rejected one.
        assertFalse(limiter.shouldProceed());
        Thread.sleep(350);
        assertTrue(limiter.shouldProceed());
    }
}
