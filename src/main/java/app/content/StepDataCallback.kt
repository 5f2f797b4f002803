/*
 * Callback that receives a StepData; as a fun interface it accepts lambdas.
 */
package app.content

fun interface StepDataCallback {
    fun accept(stepData: StepData)
}
