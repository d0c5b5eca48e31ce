package com.zalleno.callebex.domain.health

import com.belnonor.kmp.health.HealthDataType
import com.belnonor.kmp.health.HealthManager
import com.belnonor.kmp.health.records.MenstruationPeriodRecord
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateRange
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * The device's health store in the app's terms: periods are whole days in the system time zone,
 * stored from the start of the first day to the start of the day after the last.
 */
class HealthService(private val healthManager: HealthManager) {
    private val types = listOf(HealthDataType.MenstruationPeriod)
    private val timeZone get() = TimeZone.currentSystemDefault()

    fun isAvailable(): Boolean = healthManager.isAvailable()

    suspend fun isAuthorized(): Boolean = healthManager.isAuthorized(types)

    suspend fun requestAuthorization(): Boolean = healthManager.requestAuthorization(types, types)

    suspend fun writePeriods(periods: List<LocalDateRange>) {
        healthManager.writeData(periods.map { MenstruationPeriodRecord(startOf(it.start), startOf(it.endInclusive.plus(1, DateTimeUnit.DAY))) })
    }

    /** The periods in the store that overlap [from]..[to]. */
    suspend fun readPeriods(from: LocalDate, to: LocalDate): List<LocalDateRange> =
        healthManager.readData(types.single(), startOf(from), startOf(to.plus(1, DateTimeUnit.DAY))).map {
            val start = it.startTime.toLocalDateTime(timeZone).date
            start..it.endTime.toLocalDateTime(timeZone).date.minus(1, DateTimeUnit.DAY)
        }

    private fun startOf(date: LocalDate) = date.atStartOfDayIn(timeZone)
}
