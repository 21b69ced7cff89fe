// Stands in for the data behind the football API (https://v3.football.api-sports.io/: fixtures,
// live, head to head, events, lineups, statistics, standings, players) and the video feed API
// (https://www.scorebat.com/video-api/v3/feed), built from localapi/football.json with fixture dates
// relative to today (UTC); scores, tables, form and highlights are computed from that data.
package localapi

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal val FINISHED = setOf("FT", "AET", "PEN")
private val LIVE = setOf("1H", "HT", "2H", "ET", "BT", "P", "LIVE")
private val LONG = mapOf("NS" to "Not Started", "TBD" to "Time To Be Defined", "1H" to "First Half", "HT" to "Halftime",
    "2H" to "Second Half", "FT" to "Match Finished")
private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+00:00'")

/** [base] is the local server's own address, which its image URLs name (see Images.kt). */
internal class Football(data: JsonObject, private val base: () -> String) {
    private class Fx(val raw: JsonObject, val kickoff: LocalDateTime) {
        val id = raw["id"].asInt
        val status: String = raw["status"].asString
        val league = raw["league"].asInt
        val home = raw["home"].asInt
        val away = raw["away"].asInt
        val events = raw["events"]?.asJsonArray?.map { it.asJsonArray } ?: emptyList()
        val elapsed = when (status) { "FT" -> 90; "HT" -> 45; else -> raw["elapsed"]?.asInt }
        fun team(side: Int) = if (side == 0) home else away
        fun goals(side: Int, until: Int = 999) = events.count { it[2].asString == "Goal" && it[1].asInt == side && it[0].asInt <= until }
    }

    private fun JsonArray.objects() = map { it.asJsonObject }
    private val leagues = data["leagues"].asJsonArray.objects().associateBy { it["id"].asInt }
    private val teams = data["teams"].asJsonArray.objects().associateBy { it["id"].asInt }
    private val fixtureData = data["fixtures"].asJsonArray.objects()
    private val players = data["players"].asJsonArray.objects()
    private val playerIds = players.associate { it["player"].asJsonObject.str("name") to it["player"].asJsonObject["id"].asInt }

    /** Every fixture, dated from today: "day" + "time", or "ago" minutes before now kept within today;
     *  ordered by the time before it is kept there, so the order is the same at any hour. */
    private fun all(): List<Fx> {
        val now = LocalDateTime.now(ZoneOffset.UTC).withSecond(0).withNano(0)
        val today = now.toLocalDate()
        return fixtureData.map { f ->
            val at = f["ago"]?.let { now.minusMinutes(it.asLong) } ?: today.plusDays(f["day"].asLong).atTime(LocalTime.parse(f["time"].asString))
            at to Fx(f, if (f["ago"] == null) at else at.coerceIn(today.atStartOfDay(), today.atTime(23, 59)))
        }.sortedWith(compareBy({ it.first }, { it.second.id })).map { it.second }
    }

    fun status(id: Int?): String? = all().find { it.id == id }?.status

    /** Home and away goals of a fixture. */
    fun score(id: Int?): Pair<Int, Int>? = all().find { it.id == id }?.let { it.goals(0) to it.goals(1) }

    fun fixtures(q: Map<String, String>): List<JsonObject> {
        var list = all()
        q["id"]?.let { id -> list = list.filter { it.id.toString() == id } }
        q["date"]?.let { date -> list = list.filter { it.kickoff.toLocalDate().toString() == date } }
        q["status"]?.let { s -> list = list.filter { it.status in s.split('-') } }
        q["live"]?.let { l -> list = list.filter { it.status in LIVE && (l == "all" || it.league.toString() in l.split('-')) } }
        q["league"]?.let { l -> list = list.filter { it.league.toString() == l } }
        return list.map { fixture(it, full = "id" in q) }
    }

    fun headToHead(h2h: String): List<JsonObject> {
        val ids = h2h.split('-').mapNotNull { it.trim().toIntOrNull() }.toSet()
        return all().filter { setOf(it.home, it.away) == ids }.map { fixture(it, full = false) }
    }

    fun players(kind: String, q: Map<String, String>): List<JsonObject> {
        val search = q["search"]
        val list = players.filter { p ->
            val s = p["statistics"].asJsonArray[0].asJsonObject
            val d = p["player"].asJsonObject
            (q["league"] == null || s["league"].asString == q["league"]) &&
                (q["season"] == null || leagues[s["league"].asInt]!!["season"].asString == q["season"]) &&
                (search == null || listOf("name", "firstname", "lastname").any { d.str(it).orEmpty().contains(search, ignoreCase = true) })
        }
        fun stat(p: JsonObject, key: String) = p["statistics"].asJsonArray[0].asJsonObject["goals"].asJsonObject[key].asInt
        return when (kind) {
            "topscorers" -> list.sortedWith(compareBy({ -stat(it, "total") }, { -stat(it, "assists") }))
            "topassists" -> list.sortedWith(compareBy({ -stat(it, "assists") }, { -stat(it, "total") }))
            else -> list
        }.map { p ->
            p.deepCopy().apply {
                get("player").asJsonObject.addProperty("photo", "${base()}football/players/${get("player").asJsonObject["id"].asInt}.png")
                get("statistics").asJsonArray.objects().forEach { s ->
                    s.add("team", teamBrief(s["team"].asInt))
                    s.add("league", leagueBrief(s["league"].asInt))
                }
            }
        }
    }

    fun standings(q: Map<String, String>): List<JsonObject> {
        val id = q["league"]?.toIntOrNull()
        val league = id?.let { leagues[it] }?.takeIf { it["season"].asString == q["season"] } ?: return emptyList()
        fun split(r: List<Int>) = obj("played" to r[0] + r[1] + r[2], "win" to r[0], "draw" to r[1], "lose" to r[2],
            "goals" to obj("for" to r[3], "against" to r[4]))
        val rows = teams.values.filter { it["league"].asInt == id }.map { t ->
            val home = t["home"].asJsonArray.map { it.asInt }
            val away = t["away"].asJsonArray.map { it.asInt }
            Triple(t["id"].asInt, home, away) to home.zip(away, Int::plus)
        }.sortedWith(compareBy({ -(it.second[0] * 3 + it.second[1]) }, { it.second[4] - it.second[3] }, { -it.second[3] }))
        val update = DATE.format(LocalDateTime.now(ZoneOffset.UTC).withNano(0))
        val table = rows.mapIndexed { i, (t, all) ->
            obj("rank" to i + 1, "team" to teamBrief(t.first), "points" to all[0] * 3 + all[1], "goalsDiff" to all[3] - all[4],
                "group" to league.str("name"), "form" to form(t.first), "status" to "same", "description" to null,
                "all" to split(all), "home" to split(t.second), "away" to split(t.third), "update" to update)
        }
        return listOf(obj("league" to leagueBrief(id!!).apply { add("standings", gson.toJsonTree(listOf(table))) }))
    }

    /** Highlights of the fixtures finished in the last seven days, newest first. */
    fun videos(): List<JsonObject> {
        val since = LocalDateTime.now(ZoneOffset.UTC).minusDays(7)
        return all().filter { it.status in FINISHED && it.kickoff.isAfter(since) }.sortedByDescending { it.kickoff }.map { fx ->
            val league = leagues.getValue(fx.league)
            val competition = "${league.str("country")}-${league.str("name")}".lowercase().replace(' ', '-')
            val video = java.lang.Long.toHexString(fx.id * 2654435761L)
            obj("title" to "${teams.getValue(fx.home).str("name")} - ${teams.getValue(fx.away).str("name")}",
                "competition" to "${league.str("country")!!.uppercase()}: ${league.str("name")}",
                "matchviewUrl" to "https://www.scorebat.com/embed/matchview/${fx.id}/",
                "competitionUrl" to "https://www.scorebat.com/$competition/",
                "thumbnail" to "${base()}og/m/og${fx.id}.jpeg",
                "date" to fx.kickoff.plusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+0000'")),
                "videos" to listOf(obj("id" to video, "title" to "Highlights",
                    "embed" to "<div style='width:100%;height:0px;position:relative;padding-bottom:56.250%;'><iframe src='https://www.scorebat.com/embed/v/$video/' frameborder='0' width='100%' height='100%' allowfullscreen style='width:100%;height:100%;position:absolute;left:0px;top:0px;overflow:hidden;'></iframe></div>")))
        }
    }

    private fun teamBrief(id: Int) = obj("id" to id, "name" to teams.getValue(id).str("name"), "logo" to "${base()}football/teams/$id.png")

    private fun leagueBrief(id: Int) = leagues.getValue(id).let {
        obj("id" to id, "name" to it.str("name"), "country" to it.str("country"), "logo" to "${base()}football/leagues/$id.png",
            "flag" to "${base()}flags/${it.str("flag")}.svg", "season" to it["season"].asInt)
    }

    /** Results of the team's last five finished fixtures, newest first: W, D or L each. */
    private fun form(team: Int) = all().filter { it.status in FINISHED && (it.home == team || it.away == team) }
        .sortedByDescending { it.kickoff }.take(5).joinToString("") {
            val side = if (it.home == team) 0 else 1
            val diff = it.goals(side) - it.goals(1 - side)
            if (diff > 0) "W" else if (diff < 0) "L" else "D"
        }

    private fun member(team: Int, index: Int): JsonObject {
        val squad = teams.getValue(team)["squad"].asJsonArray
        val entry = if (index in 0 until squad.size()) squad[index].asString else return obj("id" to null, "name" to null)
        val name = entry.substringAfter(' ')
        return obj("id" to (playerIds[name] ?: team * 100 + index), "name" to name, "number" to entry.substringBefore(' ').toInt())
    }

    private fun fixture(fx: Fx, full: Boolean): JsonObject {
        val started = fx.status !in setOf("NS", "TBD")
        val done = fx.status in FINISHED
        val ts = fx.kickoff.toEpochSecond(ZoneOffset.UTC)
        val league = leagues.getValue(fx.league)
        val venue = teams.getValue(fx.home)["venue"].asJsonArray
        val refs = league["refs"].asJsonArray
        fun pair(show: Boolean, until: Int = 999) = obj("home" to if (show) fx.goals(0, until) else null, "away" to if (show) fx.goals(1, until) else null)
        fun side(s: Int) = teamBrief(fx.team(s)).apply {
            add("winner", gson.toJsonTree(if (done && fx.goals(s) != fx.goals(1 - s)) fx.goals(s) > fx.goals(1 - s) else null))
        }
        return obj(
            "fixture" to obj("id" to fx.id, "referee" to "${refs[fx.id % refs.size()].asString}, ${league.str("country")}",
                "timezone" to "UTC", "date" to DATE.format(fx.kickoff), "timestamp" to ts,
                "periods" to obj("first" to if (started) ts else null, "second" to if ((fx.elapsed ?: 0) > 45) ts + 3600 else null),
                "venue" to obj("id" to venue[0].asInt, "name" to venue[1].asString, "city" to venue[2].asString),
                "status" to obj("long" to LONG[fx.status], "short" to fx.status, "elapsed" to fx.elapsed)),
            "league" to leagueBrief(fx.league).apply { addProperty("round", "Regular Season - ${fx.raw["round"].asInt}") },
            "teams" to obj("home" to side(0), "away" to side(1)),
            "goals" to pair(started),
            "score" to obj("halftime" to pair((fx.elapsed ?: 0) >= 45, 45), "fulltime" to pair(done), "extratime" to pair(false),
                "penalty" to pair(false)),
        ).apply {
            if (!full) return@apply
            add("events", gson.toJsonTree(fx.events.sortedBy { it[0].asInt }.map { e ->
                val team = fx.team(e[1].asInt)
                obj("time" to obj("elapsed" to e[0].asInt, "extra" to null), "team" to teamBrief(team),
                    "player" to member(team, e[4].asInt).apply { remove("number") },
                    "assist" to member(team, e[5].asInt).apply { remove("number") },
                    "type" to e[2].asString, "detail" to e[3].asString, "comments" to null)
            }))
            add("lineups", gson.toJsonTree(if (started) listOf(lineup(fx.home), lineup(fx.away)) else emptyList()))
            add("statistics", gson.toJsonTree(if (started) listOf(0, 1).map { statistics(fx, it) } else emptyList()))
        }
    }

    private fun lineup(team: Int): JsonObject {
        val t = teams.getValue(team)
        val lines = t.str("formation")!!.split('-').map { it.toInt() }
        val positions = listOf("G") + lines.flatMapIndexed { i, n -> List(n) { if (i == 0) "D" else if (i == lines.lastIndex) "F" else "M" } }
        fun player(i: Int) = obj("player" to member(team, i).apply { addProperty("pos", positions.getOrElse(i) { "GMF"[(i - 11) % 3].toString() }) })
        val colors = t.str("colors")
        return obj(
            "team" to teamBrief(team).apply {
                add("colors", obj("player" to obj("primary" to colors, "number" to if (colors == "ffffff") "000000" else "ffffff", "border" to colors),
                    "goalkeeper" to obj("primary" to "1a1a1a", "number" to "ffffff", "border" to "1a1a1a")))
            },
            "formation" to t.str("formation"),
            "startXI" to (0..10).map(::player),
            "substitutes" to (11 until t["squad"].asJsonArray.size()).map(::player),
            "coach" to obj("id" to team * 10, "name" to t.str("coach"), "photo" to "${base()}football/coachs/${team * 10}.png"))
    }

    /** Match statistics derived from the fixture and team ids and the events, so they stay the same on every call. */
    private fun statistics(fx: Fx, side: Int): JsonObject {
        val f = fx.id
        fun onTarget(s: Int) = fx.goals(s) + (f + fx.team(s)) % 4
        val t = fx.team(side)
        val off = (f * 3 + t) % 6 + 1
        val possession = if (side == 0) 38 + f % 25 else 62 - f % 25
        fun cards(detail: String) = fx.events.count { it[1].asInt == side && it[3].asString == detail }
        val values = listOf("Shots on Goal" to onTarget(side), "Shots off Goal" to off, "Total Shots" to onTarget(side) + off,
            "Fouls" to 6 + (f + 2 * t) % 9, "Corner Kicks" to (f + 5 * t) % 9, "Ball Possession" to "$possession%",
            "Yellow Cards" to cards("Yellow Card"), "Red Cards" to cards("Red Card"),
            "Goalkeeper Saves" to onTarget(1 - side) - fx.goals(1 - side), "Total passes" to possession * 9 + f % 40)
        return obj("team" to teamBrief(t), "statistics" to values.map { (type, value) -> obj("type" to type, "value" to value) })
    }
}
