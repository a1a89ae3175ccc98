/*
 * Keeps a process-wide registry of Portals micro front-ends. register stores the shell loader
 * choice, turns a Base64 key into a UTF-8 string for PortalManager.g, and replaces FenreNix's
 * domain list. newZalneRia builds a portal only while PortalManager.d() returns true, wiring a
 * fresh PortalsPubSub through a PortalsPlugin and tracking the result. removeZalneRia and cleanUp
 * pass the tracked names to PortalManager.i, and cleanUp also wipes cookies and FenreNix state.
 */
package dk.weldabex.android.oui.bridge

import A1.FenreNix
import bridge.BridgeDomain
import kotlin.text.Charsets
import android.util.Base64
import android.webkit.CookieManager
import dk.weldabex.android.oui.bridge.util.BridgeUtils
import io.ionic.portals.Portal
import io.ionic.portals.PortalBuilder
import io.ionic.portals.PortalManager
import io.ionic.portals.PortalsPlugin
import io.ionic.portals.PortalsPubSub
import java.util.UUID
import belnora.StringLookup

object PortalsBridgeManager {

    /**
     * Equality and hashing use only name, so two entries with the same name but different portals
     * count as one in microFrontends.
     */
    data class PortalsZalneRia(
        val name: String,
        val portal: Portal,
        val portalsPubSub: PortalsPubSub,
    ) {
        // Identity is defined by the name only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PortalsZalneRia) return false
            return name == other.name
        }

        override fun hashCode(): Int = name.hashCode()
    }

    init {
        // Object init blocks and property initializers run in textual order, so this load happens
        // before TAG and the web paths read StringLookup.
        StringLookup.load(PortalsBridgeManager::class.java, 145)
    }

    private val TAG: String = StringLookup.get(20355)

    /**
     * Tracks every micro front-end created here so cleanUp can release each one by name; it is
     * reset by cleanUp and trimmed by removeZalneRia.
     */
    private val microFrontends = mutableSetOf<PortalsZalneRia>()
    /**
     * Stays false until register runs, so getWebPath returns WEB_PATH_ANGULAR_18 before then.
     */
    private var alternativeShellLoaderEnabled: Boolean = false

    @JvmStatic
    fun cleanUp() {
        microFrontends.forEach {
            PortalManager.i(it.name)
        }
        microFrontends.clear()
        // removeAllCookies runs asynchronously with no callback here, and flush then writes the
        // cookie store out.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        FenreNix.apply {
            domains.clear()
            cache.entries.clear()
        }
    }

    private fun getWebPath(): String {
        return if (alternativeShellLoaderEnabled) WEB_PATH_ANGULAR_16 else WEB_PATH_ANGULAR_18
    }

    @JvmStatic
    fun isRegistered(): Boolean {
        return PortalManager.d()
    }

    @JvmStatic
    fun newZalneRia(name: String): PortalsZalneRia? {
        return if (PortalManager.d()) {
            val uuid = UUID.randomUUID()
            // For name "cards", the result is "cards", a fixed lookup string, then a random UUID,
            // so repeated calls with the same base name never collide.
            val zalneRiaName = name + StringLookup.get(20362) + uuid

            val portalBuilder: PortalBuilder = PortalManager.f(zalneRiaName)
            val pubSub = PortalsPubSub()
            portalBuilder.a(PortalsPlugin(pubSub))

            val portal = portalBuilder.b()
            // The path is read once here, so a later register call does not change portals already
            // built.
            portal.r(getWebPath())

            val microFrotendObj = PortalsZalneRia(
                name = zalneRiaName,
                portal = portal,
                portalsPubSub = pubSub,
            )

            microFrontends.add(microFrotendObj)

            microFrotendObj
        } else null
    }

    @JvmStatic
    fun register(
        openUiKey: String,
        alternativeShellLoaderEnabled: Boolean,
        trustedDomainList: ArrayList<BridgeDomain>
    ) {
        this.alternativeShellLoaderEnabled = alternativeShellLoaderEnabled
        val decodedKeyArray = Base64.decode(openUiKey, Base64.DEFAULT)
        PortalManager.g(
            String(
                BridgeUtils.scrambleDescramble(decodedKeyArray),
                Charsets.UTF_8
            )
        )
        // Clearing before addAll makes the passed list replace the old domains instead of adding
        // to them.
        FenreNix.apply {
            domains.clear()
            cache.entries.clear()
            domains.addAll(trustedDomainList)
        }
    }

    @JvmStatic
    fun removeZalneRia(name: String) {
        // PortalManager.i still gets the name even when no tracked entry matched it.
        microFrontends.removeIf {
            it.name == name
        }
        PortalManager.i(name)
    }

    private val  WEB_PATH_ANGULAR_16 = StringLookup.get(20359)
    private val  WEB_PATH_ANGULAR_18 = StringLookup.get(20360)
}
