package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belnora.StringLookup;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A third party's link: its request id, and whether it asks for the bank's private entry (a path
 * starting with the same hidden prefix the view model reads; the link is written from its path on)
 * or a page of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkViewModelTest {
    private static final String ID = StringLookup.resolveString(6648);
    private static final String PRIVATE_PATH = StringLookup.resolveString(6649);

    private final DeepLinkViewModel viewModel = new DeepLinkViewModel();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private NavigationState handle(String link) {
        viewModel.handleUri(Uri.parse(link));
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getState().getValue();
    }

    @Test
    public void theLinksPathDecidesBetweenThePrivateEntryAndTheThirdPartysOwnPage() {
        assertSame(NoneState.instance, handle(PRIVATE_PATH + "/consent?" + ID + "=req-7"));

        NavigationState own = handle("https://bank.example/tpp/consent?" + ID + "=req-8");
        assertEquals("req-8", ((UriState) own).getUrl());

        viewModel.showParameterState();
        assertEquals("req-8", ((ParameterState) viewModel.getState().getValue()).getParameter());
        viewModel.showUrl();
        assertEquals(StringLookup.resolveString(6660) + "req-8", ((UrlState) viewModel.getState().getValue()).getUrl());
    }

    @Test
    public void aLinkWithoutTheRequestIdFails() {
        NavigationState state = handle(PRIVATE_PATH + "/consent?other=1");
        assertTrue(((FailureState) state).getError() instanceof IllegalArgumentException);
    }
}
