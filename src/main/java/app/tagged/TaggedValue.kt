package app.tagged

/**
 * Both fields may be null, so the subclass, not the fields, distinguishes the cases.
 */
sealed class TaggedValue<out T>(val value: T? = null, val tag: String? = null) {
    // The names some repositories read them by.
    val data: T? get() = value
    val message: String? get() = tag

    class EmptyTagged : TaggedValue<Nothing>()
    class ValueOnly<T>(value: T) : TaggedValue<T>(value = value)
    class DefaultValueTagged(tag: String) : TaggedValue<Nothing>(value = null, tag = tag)
    class TagOnly(tag: String) : TaggedValue<Nothing>(tag = tag)

    companion object {
        // Loading is the EmptyTagged state, under the name SportsDataSourceImpl gives it.
        fun Loading() = EmptyTagged()
    }
}

// The top-level names the repository files import.
typealias EmptyTagged = TaggedValue.EmptyTagged
typealias ValueOnly<T> = TaggedValue.ValueOnly<T>
typealias TagOnly = TaggedValue.TagOnly
