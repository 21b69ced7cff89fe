package app.tagged

/**
 * Both fields may be null, so the subclass, not the fields, distinguishes the cases.
 */
sealed class TaggedValue<out T>(val value: T? = null, val tag: String? = null) {

    class EmptyTagged<T> : TaggedValue<T>()
    class ValueOnly<T>(value: T) : TaggedValue<T>(value = value)
    class DefaultValueTagged<T>(tag: String) : TaggedValue<T>(value = null, tag = tag)
    class TagOnly<T>(tag: String) : TaggedValue<T>(tag = tag)
}
