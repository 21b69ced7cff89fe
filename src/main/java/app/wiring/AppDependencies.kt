/*
 * Bundles eleven score repository holders in one object. All are exposed as read-only properties
 * except scoreHolderE and scoreHolderI.
 */
package app.wiring

class AppDependencies(
    val scoreHolderG: ScoreRepoHolderG,
    val scoreHolderF: ScoreRepoHolderF,
    val scoreHolderC: ScoreRepoHolderC,
    val scoreHolderD: ScoreRepoHolderD,
    scoreHolderE: ScoreRepoHolderE,
    scoreHolderI: ScoreRepoHolderI,
    val scoreHolderH: ScoreRepoHolderH,
    val scoreHolderJ: ScoreRepoHolderJ,
    val scoreHolderB: ScoreRepoHolderB,
    val scoreHolderK: ScoreRepoHolderK,
    val scoreHolderL: ScoreRepoHolderL
)
