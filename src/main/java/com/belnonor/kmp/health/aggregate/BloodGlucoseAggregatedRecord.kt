package com.belnonor.kmp.health.aggregate

import com.belnonor.kmp.health.HealthAggregatedRecord
import com.belnonor.kmp.health.HealthDataType
import com.belnonor.kmp.health.units.BloodGlucose
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Aggregated blood glucose readings across an interval.
 */
public data class BloodGlucoseAggregatedRecord @OptIn(ExperimentalTime::class) constructor(
    public val startTime: Instant,
    public val endTime: Instant,

    /**
     * Average level of blood glucose.
     */
    public val avg: BloodGlucose,

    /**
     * Minimum level of blood glucose.
     */
    public val min: BloodGlucose,

    /**
     * Maximum level of blood glucose.
     */
    public val max: BloodGlucose,
) : HealthAggregatedRecord {
    /**
     * This is declared in the body rather than the constructor. It is therefore fixed for every
     * instance and left out of equals, hashCode, copy and toString.
     */
    override val dataType: HealthDataType = HealthDataType.BloodGlucose
}
