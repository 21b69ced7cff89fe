/*
 * Holds a ServiceApi in a read-only property and adds no behavior.
 */
package livescore

import app.api.ServiceApi

class LiveScoreRepositoryHolder(val liveScoreRepositoryInt: ServiceApi)
