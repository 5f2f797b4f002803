package app.browse.state

/** The browse state wrapper that SingleWrapperDefinition builds over the browse-state cache; no caller uses a member of it. */
interface BrowseStateWrapper
