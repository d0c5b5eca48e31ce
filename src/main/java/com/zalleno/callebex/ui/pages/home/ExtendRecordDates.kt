/*
 * Edits one side of a record's dates, then calls onRefresh.
 */
package com.zalleno.callebex.ui.pages.home

import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.menstrual.MenstrualService
import kotlinx.datetime.LocalDate

suspend fun extendRecordDates(
    extendBefore: Boolean,
    service: MenstrualService,
    extendableRecord: MenstrualRecord,
    date: LocalDate,
    onRefresh: () -> Unit
) {
    // extendBefore true sends date as startDate with endDate null; false sends it as endDate with
    // startDate null.
    service.editRecordDates(
        extendableRecord.id,
        startDate = if (extendBefore) date else null,
        endDate = if (extendBefore) null else date
    )
    onRefresh()
}
