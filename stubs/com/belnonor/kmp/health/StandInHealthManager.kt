/*
 * Stand-in for the device's health store, which this build has no device for: it is always
 * available, grants access once asked, keeps what is written in memory and reads it back by time
 * range. Nothing in it is canned.
 */
package com.belnonor.kmp.health

import kotlin.time.Instant

class HealthManagerFactory {
    fun createManager(): HealthManager = deviceStore

    private companion object {
        /** One store for the process: like a device's, it outlives the activity that opens it. */
        val deviceStore = StandInHealthManager()
    }
}

class StandInHealthManager : HealthManager {
    private var authorized = false
    private val records = mutableListOf<HealthRecord>()

    override fun isAvailable(): Boolean = true

    override suspend fun isAuthorized(types: List<HealthDataType>): Boolean = authorized

    override suspend fun requestAuthorization(readTypes: List<HealthDataType>, writeTypes: List<HealthDataType>): Boolean {
        authorized = true
        return true
    }

    override suspend fun writeData(records: List<HealthRecord>) {
        this.records += records
    }

    override suspend fun readData(type: HealthDataType, startTime: Instant, endTime: Instant): List<HealthRecord> =
        records.filter { it.dataType == type && it.startTime < endTime && it.endTime > startTime }
}
