/*
 * Describes one navigation step: its target, its kind and its payload.
 */
package app.content

import androidx.navigation.NavDirections as Link
import com.sydarix.qub.toolbox.multicontent.navigation.StepType

interface StepData {
    val arguments: Link
    val stepType: StepType
    val stepArguments: StepArguments
}
