/*
 * Serves as a shared empty callback for places that need an action but should do nothing.
 */
package app.blog

val NoOpAction: () -> Unit = {}
