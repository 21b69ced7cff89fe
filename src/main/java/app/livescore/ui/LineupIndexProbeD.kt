/*
 * Returns null for every index, but first reads items[index], so an out-of-range index throws.
 */
package app.livescore.ui

class LineupIndexProbeD(val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
