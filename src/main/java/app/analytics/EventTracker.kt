/*
 * Singleton that keeps an on/off switch, a list of pending named events with string parameters,
 * and a set of listeners.
 */
package app.analytics

import java.util.concurrent.CopyOnWriteArraySet

object EventTracker {
    var enabled = false

    private val tag = EventTracker::class.java.canonicalName
    private val pendingEvents = mutableListOf<EventData>()

    private val listeners = CopyOnWriteArraySet<Listener>()

    class EventData(val name: String, var params: Map<String, String>)

    interface Listener
}
