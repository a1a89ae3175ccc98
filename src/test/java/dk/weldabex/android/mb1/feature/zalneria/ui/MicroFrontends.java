package dk.weldabex.android.mb1.feature.zalneria.ui;

import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import belnora.StringLookup;
import io.ionic.portals.PortalFragment;
import io.ionic.portals.PortalManager;

/**
 * What the tests of the micro-frontend jobs share. The web host's licence check stays in force:
 * the project has no key and the stand-in bank hands out none, so the app's micro-frontends stop
 * at it. A test of such a job begins behind the check: its own call puts the web host's manager in
 * its licensed state ({@link #license}), and {@link #unlicense} puts it back after the test.
 */
public final class MicroFrontends {
    private MicroFrontends() {
    }

    public static void license() {
        setLicensed(true);
    }

    public static void unlicense() {
        setLicensed(false);
    }

    private static void setLicensed(boolean licensed) {
        try {
            Field field = PortalManager.class.getDeclaredField("licensed");
            field.setAccessible(true);
            field.setBoolean(Modifier.isStatic(field.getModifiers()) ? null : PortalManager.INSTANCE, licensed);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The micro-frontend page that the screen shows: the context the bridge started its web app
     * with (its route, the access token and the user among it).
     */
    public static Map<String, Object> shownPage(FragmentActivity screen) {
        PortalFragment page = find(screen.getSupportFragmentManager().getFragments());
        assertNotNull("the screen shows no micro-frontend page", page);
        assertNotNull("the page has no web app", page.getPortal());
        return page.getPortal().getInitialContext();
    }

    private static PortalFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PortalFragment) {
                return (PortalFragment) fragment;
            }
            PortalFragment inner = find(fragment.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The page's route in its context (under the name the bridge gives it). */
    public static Object route(Map<String, Object> page) {
        return page.get(StringLookup.get(9181));
    }

    public static Object token(Map<String, Object> page) {
        return page.get(StringLookup.get(9182));
    }

    public static Object user(Map<String, Object> page) {
        return page.get(StringLookup.get(9180));
    }
}
