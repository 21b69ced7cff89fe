package profanity

interface ProfanityFilterApi
