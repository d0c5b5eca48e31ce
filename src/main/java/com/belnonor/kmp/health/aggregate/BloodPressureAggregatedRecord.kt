/*
 * Summarizes blood pressure over one interval as a HealthAggregatedRecord tagged BloodPressure,
 * with systolic and diastolic kept apart.
 */
package com.belnonor.kmp.health.aggregate

import com.belnonor.kmp.health.HealthAggregatedRecord
import com.belnonor.kmp.health.HealthDataType
import com.belnonor.kmp.health.units.Pressure
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Aggregated blood pressure readings across an interval.
 */
public data class BloodPressureAggregatedRecord @OptIn(ExperimentalTime::class) constructor(
    public val startTime: Instant,
    public val endTime: Instant,

    /**
     * Systolic blood pressure.
     */
    public val systolic: AggregatedRecord,

    /**
     * Diastolic blood pressure.
     */
    public val diastolic: AggregatedRecord,
) : HealthAggregatedRecord {
    override val dataType: HealthDataType = HealthDataType.BloodPressure

    /**
     * Holds the avg, min and max Pressure for one of the two readings, so callers write for
     * example systolic.max or diastolic.avg.
     */
    public data class AggregatedRecord(
        public val avg: Pressure,
        public val min: Pressure,
        public val max: Pressure,
    )
}
