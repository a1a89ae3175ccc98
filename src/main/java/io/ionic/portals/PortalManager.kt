/*
 * Keeps one registry of portals keyed by name for the whole process, together with a license flag
 * set by checking a signed token against a public key. setLicensed runs the check. register stores
 * a portal and logs a warning the first time one is registered while unlicensed. getPortal looks a
 * portal up and, once any check has failed, logs again on every call.
 */
package io.ionic.portals

import android.util.Base64
import android.util.Log
import belnora.StringLookup
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Keeps track of the registered portals and checks the license key.
 */
public object PortalManager {

    /**
     * Keyed by Portal.name, so registering a second portal with the same name replaces the first.
     */
    private val portals = mutableMapOf<String, Portal>()

    /**
     * Set by reportInvalid and never cleared, so a single failed check keeps getPortal logging for
     * the rest of the process.
     */
    private var invalidated = false

    /**
     * Overwritten on each setLicensed call, so a later bad token clears an earlier good result.
     */
    private var licensed = false
    private var failed = false

    @JvmStatic
    public fun getPortal(name: String): Portal {
        if (invalidated) {
            reportInvalid()
        }

        // Throws IllegalStateException via error when no portal is registered under the name; the
        // message puts the name between two looked-up strings.
        return portals[name] ?: error(StringLookup.get(21234) + name + StringLookup.get(21235))
    }

    @JvmStatic
    public fun setLicensed(base64EncodedKey: String) {
        this.licensed = verifySignature(base64EncodedKey)
    }

    @JvmStatic
    public fun newPortal(name: String): PortalBuilder = PortalBuilder(name) { register(it) }

    @JvmStatic
    public fun register(portal: Portal) {
        portals[portal.name] = portal
        // Warn only once while no valid license has been set
        if (!licensed && !failed) {
            reportFailure()
        }
    }

    private fun reportFailure() {
        failed = true
        Log.e(StringLookup.get(21231), StringLookup.get(21232))
    }

    private fun reportInvalid() {
        invalidated = true
        Log.e(StringLookup.get(21238), StringLookup.get(21239))
    }

    private fun verifySignature(token: String): Boolean {
        // Any exception thrown while building the key or verifying is caught below, so the method
        // returns false and marks the manager invalid instead of throwing.
        return try {
            val publicKeyBase64 = StringLookup.get(21242)

            val keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT)
            val x509EncodedKeySpec = X509EncodedKeySpec(keyBytes)

            // Create a KeyFactory for the key's algorithm
            val keyFactory = KeyFactory.getInstance(StringLookup.get(21244))

            // Generate the PublicKey object from the X509EncodedKeySpec
            val publicKey: PublicKey = keyFactory.generatePublic(x509EncodedKeySpec)

            // The token must split into exactly three dot-separated segments: "a.b.c" passes this
            // check, while "a.b" or "a.b.c.d" returns false at once.
            val parts = token.trim().split('.')
            if (parts.size != 3) {
                reportInvalid()
                return false
            }

            // The first two segments are fed to the verifier as raw text, not decoded, and joined
            // by a single '.' byte; only the third segment is Base64 URL-safe decoded into the
            // signature bytes.
            val headerB64 = parts[0].toByteArray()
            val payloadB64 = parts[1].toByteArray()
            val signature = Base64.decode(parts[2], Base64.URL_SAFE)

            val verifier = Signature.getInstance(StringLookup.get(21247))
            verifier.initVerify(publicKey)
            verifier.update(headerB64)
            verifier.update('.'.code.toByte())
            verifier.update(payloadB64)
            val result = verifier.verify(signature)
            if (!result) {
                reportInvalid()
            }

            result
        } catch (e: Exception) {
            reportInvalid()
            false
        }
    }

    @JvmStatic
    public fun unregister(name: String): Portal? = portals.remove(name)

    @JvmStatic
    public fun isLicensed(): Boolean = licensed

    public fun isInvalidated(): Boolean = invalidated

    // The short names the bridge calls these by.
    @JvmStatic
    public fun i(name: String): Portal? = unregister(name)

    @JvmStatic
    public fun d(): Boolean = isLicensed()

    @JvmStatic
    public fun f(name: String): PortalBuilder = newPortal(name)

    @JvmStatic
    public fun g(base64EncodedKey: String): Unit = setLicensed(base64EncodedKey)
}
