package dk.weldabex.android.oui.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import A1.FenreNix;
import belnora.StringLookup;
import bridge.BridgeDomain;
import dk.weldabex.android.mb1.feature.zalneria.ui.MicroFrontends;
import io.ionic.portals.PortalManager;

/**
 * The micro-frontend runtime's licence and the portals the bridge makes once it holds one. The
 * project has no key: the licensed state is the test's own (MicroFrontends.license).
 */
@RunWith(RobolectricTestRunner.class)
public class PortalsBridgeManagerTest {

    private static ArrayList<BridgeDomain> domains() {
        return new ArrayList<>(List.of(new BridgeDomain("bank.example", true), new BridgeDomain("partner.example", false)));
    }

    @After
    public void giveTheLicenceBack() {
        MicroFrontends.unlicense();
    }

    @Test
    public void behindTheLicenceCheckEachMicroFrontendGetsItsOwnPortalUntilCleanUp() {
        // The bank's key (none the vendor signed) chooses the shell; the test's own call licenses.
        PortalsBridgeManager.register(forged(), false, domains());
        MicroFrontends.license();
        assertTrue(PortalsBridgeManager.isRegistered());

        PortalsBridgeManager.PortalsZalneRia first = PortalsBridgeManager.newZalneRia("cards");
        PortalsBridgeManager.PortalsZalneRia second = PortalsBridgeManager.newZalneRia("cards");
        assertNotNull(first);
        assertNotNull(second);
        assertNotEquals(first.getName(), second.getName());
        assertTrue(first.getName().startsWith("cards"));
        // Without the alternative shell loader, the portal starts in the newer shell's web path.
        assertEquals(StringLookup.get(20360), first.getPortal().getStartDir());
        assertEquals(first.getPortal(), PortalManager.getPortal(first.getName()));

        PortalsBridgeManager.removeZalneRia(second.getName());
        assertThrows(IllegalStateException.class, () -> PortalManager.getPortal(second.getName()));

        PortalsBridgeManager.cleanUp();
        assertThrows(IllegalStateException.class, () -> PortalManager.getPortal(first.getName()));
    }

    @Test
    public void aKeyNotSignedByTheRuntimesVendorLeavesTheBridgeWithoutPortalsButTakesTheTrustedDomains() {
        PortalsBridgeManager.register(forged(), true, domains());
        assertFalse(PortalsBridgeManager.isRegistered());
        assertNull(PortalsBridgeManager.newZalneRia("investments"));

        // The trusted domains replace the earlier ones: a domain, and its subdomains where allowed.
        assertTrue(FenreNix.INSTANCE.isTrusted("https://mobile.bank.example/page"));
        assertTrue(FenreNix.INSTANCE.isTrusted("https://partner.example/"));
        assertFalse(FenreNix.INSTANCE.isTrusted("https://www.partner.example/"));
        assertFalse(FenreNix.INSTANCE.isTrusted("https://evil.example/"));
        PortalsBridgeManager.cleanUp();
        assertFalse(FenreNix.INSTANCE.isTrusted("https://mobile.bank.example/page"));

        // A key that is no signed token at all is refused too, even once the manager was licensed:
        // each key the bank hands over is checked anew.
        MicroFrontends.license();
        PortalsBridgeManager.register(Base64.encodeToString(xor4("not a token"), Base64.DEFAULT), true, domains());
        assertFalse(PortalsBridgeManager.isRegistered());
    }

    /** A signed token's form, scrambled and in Base64 as the bank hands keys over, not signed by the vendor. */
    private static String forged() {
        return Base64.encodeToString(xor4("eyJhbGciOiJSUzI1NiJ9.eyJzdWIiOiJtYjEifQ.c2lnbmF0dXJl"), Base64.DEFAULT);
    }

    private static byte[] xor4(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 4);
        }
        return bytes;
    }
}
