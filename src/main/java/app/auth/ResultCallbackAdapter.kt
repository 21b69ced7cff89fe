package app.auth

/** Forwards the two values it receives to a (Boolean, String?) callback. */
internal class ResultCallbackAdapter(private val callback: (Boolean, String?) -> Unit)
    : (Any?, Any?) -> Unit {

    /**
     * The casts throw unless success is a non-null Boolean.
     */
    override operator fun invoke(success: Any?, errorMessage: Any?) =
        callback(success as Boolean, errorMessage as String?)
}
