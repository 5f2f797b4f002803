/*
 * Defines a suspending use case that reports its outcome as a CommonResult of Boolean.
 */
package app.connect

import com.sydarix.qub.common.CommonResult

 interface ConnectionUseCase {
     suspend fun execute(): CommonResult<Boolean>
 }
