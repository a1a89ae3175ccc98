/*
 * Stand-in for Ionic's live update configuration (io.ionic:liveupdates), which no registry serves
 * here: which app, on which channel, a portal's web assets would update from. Nothing updates.
 */
package io.ionic.liveupdates

class LiveUpdate(val appId: String, val channelName: String = "production")
