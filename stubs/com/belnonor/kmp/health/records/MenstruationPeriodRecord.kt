/* Part of the stand-in for the com.belnonor.kmp.health library (see Health.kt). */
package com.belnonor.kmp.health.records

import com.belnonor.kmp.health.HealthDataType
import com.belnonor.kmp.health.HealthRecord
import kotlin.time.Instant

/** A menstrual period, from the start of its first day to the start of the day after its last. */
data class MenstruationPeriodRecord(
    override val startTime: Instant,
    override val endTime: Instant,
) : HealthRecord {
    override val dataType: HealthDataType = HealthDataType.MenstruationPeriod
}
