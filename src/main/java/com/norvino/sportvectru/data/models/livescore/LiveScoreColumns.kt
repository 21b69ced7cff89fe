/*
 * Gives the live-score and fixtures entries the integer values 0 and 1.
 */
package com.norvino.sportvectru.data.models.livescore

enum class LiveScoreColumns(val value: Int) {
    Livescore(value = 0),
    Fixtures(value = 1),
}
