package search

/** What SearchProvider hands out: SearchSuggestionsRepository, which declares no member. */
interface SearchRepository
