/*
 * Groups one instance of each of the four BlogApi wrappers in a single object.
 */
package app.repository.wrappers

class RepositoryHolder(
    val cRepository: CRepositoryWrapper,
    val dRepository: DRepositoryWrapper,
    val bRepository: BRepositoryWrapper,
    val eRepository: ERepositoryWrapper
)
