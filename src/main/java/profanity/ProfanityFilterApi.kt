package profanity

/**
 * Retrofit interface of the comment profanity filter (the host AppComponent builds it for). The data
 * source holds it, but no code calls an endpoint of it, so it declares none.
 */
interface ProfanityFilterApi
