/*
 * A single-method contract for anything that reports an integer count.
 */
package core.counting

interface ItemCounter {
     fun count():Int
}
