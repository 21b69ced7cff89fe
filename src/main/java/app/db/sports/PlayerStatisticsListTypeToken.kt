/*
 * Supplies Gson with the runtime type for an ArrayList of StatisticsItem.
 */
package app.db.sports

import com.norvino.sportvectru.data.models.player.StatisticsItem
import java.util.ArrayList

class PlayerStatisticsListTypeToken : com.google.gson.reflect.TypeToken<ArrayList<StatisticsItem>>()
