package com.belnonor.kmp.health.aggregate

import com.belnonor.kmp.health.HealthAggregatedRecord
import com.belnonor.kmp.health.HealthDataType
import com.belnonor.kmp.health.units.Percentage
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Aggregated body fat readings across an interval.
 */
public data class BodyFatAggregatedRecord @OptIn(ExperimentalTime::class) constructor(
    public val startTime: Instant,
    public val endTime: Instant,

    /**
     * Average amount of body fat.
     */
    public val avg: Percentage,

    /**
     * Smallest amount of body fat.
     */
    public val min: Percentage,

    /**
     * Largest amount of body fat.
     */
    public val max: Percentage,
) : HealthAggregatedRecord {
    /**
     * This is fixed for the class and kept out of the constructor. Two records are therefore equal
     * when their times and percentages match.
     */
    override val dataType: HealthDataType = HealthDataType.BodyFat
}
