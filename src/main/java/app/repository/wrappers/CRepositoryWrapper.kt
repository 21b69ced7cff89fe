/*
 * Holds one BlogApi instance as newsRepositoryInt and has no other members.
 */
package app.repository.wrappers

import app.api.BlogApi

class CRepositoryWrapper(val newsRepositoryInt: BlogApi)
