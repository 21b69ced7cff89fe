/*
 * Gives Gson the full generic type of an ArrayList of EventsItem.
 */
package app.db.sports

import com.norvino.sportvectru.data.models.livescore.EventsItem
import java.util.ArrayList

class FixtureEventsTypeToken : com.google.gson.reflect.TypeToken<ArrayList<EventsItem>>()
