/*
 * Holds flags and an error message for one prediction redemption attempt.
 */
package app.coroutines

data class RedeemPredictionState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val success: Boolean = false,
    val errorMessage: String = ""
)
