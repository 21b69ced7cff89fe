package livescore2

/**
 * Cached unit lambda matching () -> Unit.
 */
val UnitLambda: () -> Unit = {}
