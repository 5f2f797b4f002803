package stories

/**
 * The stories' repository, which the story screen asks Koin for; it reads nothing from it.
 */
class StoryRepository
