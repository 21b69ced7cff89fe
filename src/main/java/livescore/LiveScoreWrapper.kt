/*
 * Holds a LiveScoreRepositoryHolder in a read-only property and adds no behavior.
 */
package livescore

class LiveScoreWrapper(val repositoryWrapper: LiveScoreRepositoryHolder)
