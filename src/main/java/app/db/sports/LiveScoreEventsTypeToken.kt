package app.db.sports

import com.norvino.sportvectru.data.models.livescore.EventsItem
import java.util.ArrayList

/**
 * Subclassing with a concrete type argument keeps ArrayList<EventsItem> in the generic signature.
 */
class LiveScoreEventsTypeToken : ng.a_2<ArrayList<EventsItem>>()
