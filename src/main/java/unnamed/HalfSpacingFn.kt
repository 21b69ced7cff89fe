/*
 * Halves its input by integer division; commentChip's slide-in starting offset.
 */
package unnamed

object HalfSpacingFn : (Int) -> Int {
    override fun invoke(spacing: Int) = spacing / 2
}
