/*
 * Stand-in for Capacitor's CapacitorConfig (com.getcapacitor), which no registry serves here: the
 * settings of a portal's web view. The builder's short names are the ones the app calls: the
 * appended and the overriding user agent text, the background colour text, and whether web
 * content debugging is on.
 */
package com.getcapacitor

import android.content.Context

class CapacitorConfig private constructor(
    val appendedUserAgentString: String?,
    val overriddenUserAgentString: String?,
    val backgroundColor: String?,
    val webContentsDebuggingEnabled: Boolean,
) {
    class Builder(@Suppress("unused") private val context: Context) {
        private var appended: String? = null
        private var overridden: String? = null
        private var background: String? = null
        private var debugging = false

        fun y(value: String) = apply { background = value }
        fun w(value: String) = apply { overridden = value }
        fun x(value: String) = apply { appended = value }
        fun A(enabled: Boolean) = apply { debugging = enabled }
        fun create() = CapacitorConfig(appended, overridden, background, debugging)
    }
}
