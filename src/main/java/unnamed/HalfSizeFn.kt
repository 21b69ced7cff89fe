/*
 * Halves a size by integer division (7 gives 3); commentChip's exit offset.
 */
package unnamed

object HalfSizeFn : (Int) -> Int {
    override fun invoke(size: Int) = size / 2
}
