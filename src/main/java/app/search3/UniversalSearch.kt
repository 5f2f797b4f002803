/*
 * Specializes SearchSource for universal search responses, judging emptiness across every result
 * category.
 */
package app.search3

import com.sydarix.qub.common.media.dto.UniversalSearchResponse

interface UniversalSearch : SearchSource<UniversalSearchResponse> {
    override fun isEmpty(response: UniversalSearchResponse?): Boolean {
        if (response == null) return true
        // The response is empty only when all ten category lists are null or empty. For example, a
        // single non-empty books list makes it non-empty.
        return response.feeds.isNullOrEmpty() &&
            response.stories.isNullOrEmpty() &&
            response.videoParentShows.isNullOrEmpty() &&
            response.videoParentMovies.isNullOrEmpty() &&
            response.videoParentPerformances.isNullOrEmpty() &&
            response.videoParentDocumentaries.isNullOrEmpty() &&
            response.videos.isNullOrEmpty() &&
            response.audios.isNullOrEmpty() &&
            response.audioShows.isNullOrEmpty() &&
            response.books.isNullOrEmpty()
    }
}
