/*
 * Records a period start on date via the service, then calls onRefresh once it returns.
 */
package com.zalleno.callebex.ui.pages.home

import com.zalleno.callebex.domain.menstrual.MenstrualService
import kotlinx.datetime.LocalDate

suspend fun recordPeriodStartAndRefresh(
    service: MenstrualService, date: LocalDate, onRefresh: () -> Unit
) {
    service.recordPeriodStart(date)
    onRefresh()
}
