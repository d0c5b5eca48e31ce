/*
 * Summarizes body temperature over the interval from startTime to endTime as a
 * HealthAggregatedRecord holding the average, lowest and highest Temperature.
 */
package com.belnonor.kmp.health.aggregate

import com.belnonor.kmp.health.HealthAggregatedRecord
import com.belnonor.kmp.health.HealthDataType
import com.belnonor.kmp.health.units.Temperature
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Aggregated body temperature readings across an interval.
 */
public data class BodyTemperatureAggregatedRecord @OptIn(ExperimentalTime::class) constructor(
    public val startTime: Instant,
    public val endTime: Instant,

    /**
     * Average temperature.
     */
    public val avg: Temperature,

    /**
     * Lowest temperature.
     */
    public val min: Temperature,

    /**
     * Highest temperature.
     */
    public val max: Temperature,
) : HealthAggregatedRecord {
    /**
     * Set in the body rather than the constructor, so data class equals, hashCode and copy ignore
     * it.
     */
    override val dataType: HealthDataType = HealthDataType.BodyTemperature
}
