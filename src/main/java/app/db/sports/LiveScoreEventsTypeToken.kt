/*
 * Supplies Gson with the runtime type for an ArrayList of EventsItem.
 */
package app.db.sports

import com.norvino.sportvectru.data.models.livescore.EventsItem
import java.util.ArrayList

class LiveScoreEventsTypeToken : com.google.gson.reflect.TypeToken<ArrayList<EventsItem>>()
