/*
 * Holds one BlogApi instance, exposed as newsRepositoryInt, and adds no logic.
 */
package app.repository.wrappers

import app.api.BlogApi

class ERepositoryWrapper(val newsRepositoryInt: BlogApi)
