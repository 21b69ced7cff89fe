/*
 * Use each lazy item's index, unchanged, as its key.
 */
package app.blog

object ItemIndexKey : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
