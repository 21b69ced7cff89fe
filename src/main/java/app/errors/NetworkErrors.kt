/*
 * Builds network error texts and holds a fixed integer-to-integer code table. errorMessage only
 * delegates, so errorMessage("scores") gives "Couldn't get scores, check your network settings".
 * The sums in codeMap are worked out once, when the object initializes.
 */
package app.errors

object NetworkErrors {
    fun networkErrorMessage(response: String) = "Couldn't get $response, check your network settings"
    fun errorMessage(response: String) = networkErrorMessage(response)
    /**
     * A key that is not in the table gives null from codeMap[key].
     */
    val codeMap = mapOf(
        Pair(39, 32 + 12),
        Pair(140, 42 + 8),
        Pair(2, 96 + 10),
        Pair(3, 127 + 55),
        Pair(78, 22 + 44),
        Pair(61, 56 + 12),
        Pair(1, 56 + 34),
        Pair(135, 90 + 1),
        Pair(45, 67 + 68),
        Pair(6, 233 + 28),
        Pair(4, 763 + 58),
        Pair(9991, 44 + 13),
        Pair(9992, 136 + 67),
        Pair(9993, 24 + 22),
        Pair(877, 877),
        Pair(878, 878),
        Pair(149, 149),
        Pair(201, 201),
        Pair(203, 203)
    )
}
