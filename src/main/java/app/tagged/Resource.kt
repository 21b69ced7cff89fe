package app.tagged

/** The name the comments sheet gives the comments' TaggedValue. */
typealias Resource<T> = TaggedValue<T>
