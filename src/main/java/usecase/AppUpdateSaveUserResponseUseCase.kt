package usecase

/**
 * Records that the user answered the suggested update to this version.
 */
interface AppUpdateSaveUserResponseUseCase {
    suspend fun execute(suggestedVersion: String)
}
