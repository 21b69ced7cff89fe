/*
 * Sorts fixture lists so that top-league matches come first and sub-top-league matches come next.
 */
@file:JvmName("FixtureResponseItemKt")

package com.norvino.sportvectru.data.models.livescore

import com.norvino.sportvectru.data.models.subTopLeagues
import com.norvino.sportvectru.data.models.topLeagues

const val LIVESCORE_TABLE_NAME = "livescore"

// Top leagues first, then sub-top leagues; a fixture whose league id is missing sorts ahead.
fun List<FixtureResponseItem>.sortTopLeagues() = sortedWith { a, b ->
    val aId = a.league?.id
    val bId = b.league?.id

    if (aId != null && bId != null) {
        when {
            aId in topLeagues && bId !in topLeagues -> -1
            aId !in topLeagues && bId in topLeagues -> 1
            // topLeagues is tested by membership of the id itself, whereas subTopLeagues is
            // searched by each entry's id field.
            subTopLeagues.any { it.id == aId } && subTopLeagues.none { it.id == bId } -> -1
            subTopLeagues.none { it.id == aId } && subTopLeagues.any { it.id == bId } -> 1
            else -> 0
        }
    } else if (aId != null) 1 else if (bId != null) -1 else 0
}
