package com.belnonor.kmp.health.aggregate

import com.belnonor.kmp.health.HealthAggregatedRecord
import com.belnonor.kmp.health.HealthDataType
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Aggregated cycling pedaling cadence readings across an interval.
 */
public data class CyclingPedalingCadenceAggregatedRecord @OptIn(ExperimentalTime::class) constructor(
    public val startTime: Instant,
    public val endTime: Instant,

    /**
     * Average number of revolutions per minute
     */
    public val avg: Double,

    /**
     * Smallest number of revolutions per minute
     */
    public val min: Double,

    /**
     * Largest number of revolutions per minute
     */
    public val max: Double,
) : HealthAggregatedRecord {
    /**
     * Unlike the others, these values are plain Doubles with no unit type. The data type is fixed
     * in the body, outside equality and copy.
     */
    override val dataType: HealthDataType = HealthDataType.CyclingPedalingCadence
}
