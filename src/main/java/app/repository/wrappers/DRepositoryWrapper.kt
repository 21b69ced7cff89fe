/*
 * Holds one BlogApi instance as newsRepositoryInt and defines no methods.
 */
package app.repository.wrappers

import app.api.BlogApi

class DRepositoryWrapper(val newsRepositoryInt: BlogApi)
