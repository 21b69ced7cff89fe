/*
 * Ranks leagues by an integer value, where High is 3, Medium 2 and Low 1.
 */
package com.norvino.sportvectru.data.models

sealed class LeagueOrder(val value: Int) {
    class High: LeagueOrder(3)
    class Medium: LeagueOrder(2)
    class Low: LeagueOrder(1)
}
