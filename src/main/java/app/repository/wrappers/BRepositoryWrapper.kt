/*
 * Holds one BlogApi instance, exposed as newsRepositoryInt, and adds no behavior.
 */
package app.repository.wrappers

import app.api.BlogApi

class BRepositoryWrapper(val newsRepositoryInt: BlogApi)
