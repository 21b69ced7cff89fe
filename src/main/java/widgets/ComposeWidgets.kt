package widgets

/**
 * Checks of the values the DI container hands out.
 */
object ComposeWidgets {
    // A provider may not return null: fail where the value is taken rather than where it is used.
    fun <T> checkNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
