package com.norvino.sportvectru.data.models.livescore

/**
 * The event types of the football API's fixture events.
 */
enum class EventType(val value: String) {
    Goal("Goal"),
    Card("Card"),
    Subst("subst"),
}
