/*
 * Stand-in for the com.belnonor.kmp.health library, which no registry serves: only the members
 * that the app calls. The store behind HealthManager is a device service; HealthManagerFactory
 * hands out the in-memory stand-in for it (StandInHealthManager.kt).
 */
package com.belnonor.kmp.health

import kotlin.time.Instant

/** The device's health store: whether it exists, access to it, and its records. */
interface HealthManager {
    fun isAvailable(): Boolean

    suspend fun isAuthorized(types: List<HealthDataType>): Boolean

    /** Asks the user for access; returns whether it was granted. */
    suspend fun requestAuthorization(readTypes: List<HealthDataType>, writeTypes: List<HealthDataType>): Boolean

    suspend fun writeData(records: List<HealthRecord>)

    /** The records of [type] that overlap [startTime] until [endTime]. */
    suspend fun readData(type: HealthDataType, startTime: Instant, endTime: Instant): List<HealthRecord>
}

/** A record kept in the health store over an interval. */
interface HealthRecord {
    val dataType: HealthDataType
    val startTime: Instant
    val endTime: Instant
}

interface HealthAggregatedRecord {
    val dataType: HealthDataType
}

enum class HealthDataType {
    BloodGlucose, BloodPressure, BodyFat, BodyTemperature, CyclingPedalingCadence, MenstruationPeriod,
}
