/*
 * Specializes the search handler for universal search responses and adds no behavior.
 */
package app.search4

import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import handler.SearchHandler

class UniversalSearchHandler : SearchHandler<UniversalSearchResponse>()
