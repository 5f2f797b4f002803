package app.content

import com.sydarix.qub.common.media.dto.AnalyticsDto
import androidx.annotation.Keep as Keep2

@Keep2
sealed class StepArguments {
    @Keep2
    data class VideoStreamStepArguments(
        val slug: String,
        val referenceId: String? = null,
        val analytics: AnalyticsDto
    ) : StepArguments()


    @Keep2
    data class VideoParentStepArguments(
        val slug: String,
        val title: String,
        val analytics: AnalyticsDto
    ) : StepArguments()

    /**
     * Every field is optional, so an instance with all fields null is valid.
     */
    @Keep2
    data class PageStepArguments(val slug: String? = null, val title: String? = null, val linkType: String? = null) :
        StepArguments()

    /**
     * Singleton for steps that need no arguments, such as external steps.
     */
    @Keep2
    data object NoStepArguments : StepArguments()

    @Keep2
    data class VideoStepArguments(
        val slug: String,
        val title: String,
        val analytics: AnalyticsDto,
        val containerSlug: String,
    ) : StepArguments()
}
