package dk.weldabex.android.mb1.feature.outbox.filter.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When the outbox filter counts as set: the list screens show the "filter on" icon and summary only then. */
@RunWith(RobolectricTestRunner.class)
public class FilterConfigTest {

    @Test
    public void theDefaultAndTheAllStatusAreNoFilterButAnyChoiceIs() {
        assertFalse(FilterConfig.Companion.createDefault().isActive());
        assertFalse(new FilterConfig(null, null, new Status("All", 1)).isActive());
        assertFalse(new FilterConfig(null, null, new Status("", 2)).isActive());

        assertTrue(new FilterConfig(null, null, new Status("Rejected", 3)).isActive());
        assertTrue(new FilterConfig(new Account(), null, null).isActive());
        assertTrue(new FilterConfig(null, new Customer(), null).isActive());
    }
}
