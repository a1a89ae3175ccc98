/*
 * Stand-in for Capacitor's Plugin (com.getcapacitor), which no registry serves here: the base of
 * a native plugin that a portal's web app can call. It carries no behaviour of its own.
 */
package com.getcapacitor

open class Plugin
