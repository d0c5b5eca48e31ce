/*
 * Sets the given record's end date through the service, passing no start date, then calls
 * onRefresh once the call returns.
 */
package com.zalleno.callebex.ui.pages.home

import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.menstrual.MenstrualService
import kotlinx.datetime.LocalDate

suspend fun editRecordEndDate(
    service: MenstrualService,
    containingRecord: MenstrualRecord,
    date: LocalDate,
    onRefresh: () -> Unit
) {
    service.editRecordDates(containingRecord.id, startDate = null, endDate = date)
    onRefresh()
}
