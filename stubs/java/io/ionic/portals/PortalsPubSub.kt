/*
 * Stand-in for Ionic Portals' PortalsPubSub, which no registry serves here: topics with
 * subscribers, each subscription numbered from 1; publish hands the data to the topic's current
 * subscribers at once. Only the members the app calls.
 */
package io.ionic.portals

class PortalsPubSub {
    /** What a subscriber receives: the topic, the data and its subscription number. */
    class SubscriptionResult(val topic: String, val data: Any, val subscriptionRef: Long)

    private val subscribers = linkedMapOf<String, LinkedHashMap<Long, (SubscriptionResult) -> Unit>>()
    private var nextRef = 1L

    @Synchronized
    fun subscribe(topic: String, callback: (SubscriptionResult) -> Unit): Long {
        val ref = nextRef++
        subscribers.getOrPut(topic) { linkedMapOf() }[ref] = callback
        return ref
    }

    @Synchronized
    fun unsubscribe(topic: String, subscriptionRef: Int) {
        subscribers[topic]?.remove(subscriptionRef.toLong())
    }

    fun publish(topic: String, data: Any?) {
        val current = synchronized(this) { subscribers[topic]?.entries?.toList().orEmpty() }
        current.forEach { (ref, callback) -> callback(SubscriptionResult(topic, data ?: Unit, ref)) }
    }

    companion object {
        @JvmStatic
        val shared = PortalsPubSub()
    }
}
