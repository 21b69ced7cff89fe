/*
 * Contract for reporters that start a session from its details, can be reset, and report whether
 * they are enabled.
 */
package sessions

interface SessionReporter {
    fun startSession(sessionDetails: SessionDetails)
    fun reset()
    fun isEnabled(): Boolean

    enum class ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    data class SessionDetails(val sessionId: String)
}
