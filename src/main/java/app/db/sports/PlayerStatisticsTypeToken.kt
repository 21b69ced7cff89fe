/*
 * Captures an ArrayList of StatisticsItem as a Gson type at runtime.
 */
package app.db.sports

import com.norvino.sportvectru.data.models.player.StatisticsItem
import java.util.ArrayList

class PlayerStatisticsTypeToken : com.google.gson.reflect.TypeToken<ArrayList<StatisticsItem>>()
