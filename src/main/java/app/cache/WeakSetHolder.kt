/*
 * Shares one set whose weakly held members drop out once garbage-collected.
 */
package app.cache

import java.util.Collections
import java.util.WeakHashMap

object WeakSetHolder {
    @JvmStatic
    val weakSet: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
}
