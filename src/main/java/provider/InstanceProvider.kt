package provider

/**
 * Gives an instance of T each time get is called; a scoped provider gives the same one every time.
 */
fun interface InstanceProvider<T> {
    fun get(): T
}
