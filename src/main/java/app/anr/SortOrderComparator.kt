/*
 * Orders values by a mode fixed at construction. Kind 0 uses AnrReport.compareWith, 1 sorts Longs
 * descending, and 2 ascends by SortableItem.sortKey. Any other kind puts prioritized RankedItems
 * first and then ascends by rank position.
 */
package app.anr

import items.RankedItem
import sorting.SortableItem
import reports.AnrReport

internal class SortOrderComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {

        // Each branch casts both arguments, so elements of the wrong type for the kind throw
        // ClassCastException.
        return when (kind) {

            0 -> {

                val a = o1 as AnrReport
                val b = o2 as AnrReport
                a.compareWith(b)

            }

            1 -> {

                val a = o1 as Long
                val b = o2 as Long
                // Operands are reversed, so 5 sorts before 3.
                b.compareTo(a)

            }

            2 -> {

                val a = o1 as SortableItem
                val b = o2 as SortableItem
                a.sortKey.compareTo(b.sortKey)

            }
            else -> {

                // Prioritized items come first, the rest are ordered by position
                val a = o1 as RankedItem
                val b = o2 as RankedItem
                if (a.isPrioritized() && !b.isPrioritized()) {

                    -1

                } else if (b.isPrioritized() && !a.isPrioritized()) {

                    +1
                } else {

                    // Reached when both items or neither are prioritized; positions 2 and 7 give a
                    // negative result.
                    a.rank().position().compareTo(b.rank().position())

                }
            }
        }
    }
}
