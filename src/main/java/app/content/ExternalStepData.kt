package app.content

import app.lifecycle.Link
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.annotation.Keep as Keep2

/**
 * An external step carries no navigation target and no step arguments.
 */
@Keep2
class ExternalStepData : StepData {
    override val arguments: Link
        get() = EmptyNavArgs()
    override val stepType: StepType
        get() = StepType.EXTERNAL
    override val stepArguments: StepArguments
        get() = StepArguments.NoStepArguments
}
