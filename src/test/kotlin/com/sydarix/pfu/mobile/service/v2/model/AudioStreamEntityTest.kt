/*
 * Checks that clearTelraFenRadioSchedules leaves an empty schedule list, both on an entity whose
 * builder received two schedule entries and on one made with the no-argument constructor.
 */
package com.sydarix.pfu.mobile.service.v2.model

import org.junit.Assert.assertEquals
import org.junit.Test

class AudioStreamEntityTest {
    @Test
    fun clearingTheSchedulesEmptiesThemForABuiltOrABlankEntity() {
        val built = AudioStreamEntity.builder()
            .telraFenRadioSchedules(AudioShowRadioSchedulePresentationEntity())
            .telraFenRadioSchedules(AudioShowRadioSchedulePresentationEntity())
            .build()
        assertEquals(emptyList<Any>(), built.clearTelraFenRadioSchedules().telraFenRadioSchedules)
        assertEquals(emptyList<Any>(), AudioStreamEntity().clearTelraFenRadioSchedules().telraFenRadioSchedules)
    }
}
