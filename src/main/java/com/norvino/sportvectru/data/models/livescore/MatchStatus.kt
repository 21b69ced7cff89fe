/*
 * Pairs each match-status entry with its status code string.
 */
package com.norvino.sportvectru.data.models.livescore

enum class MatchStatus(val value: String) {
    TBS(value = "TBD"),
    NS(value = "NS")
}
