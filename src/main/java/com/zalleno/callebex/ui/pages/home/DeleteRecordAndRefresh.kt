/*
 * Deletes the given record by id through the service, and calls onRefresh only after that suspend
 * call returns.
 */
package com.zalleno.callebex.ui.pages.home

import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.menstrual.MenstrualService

suspend fun deleteRecordAndRefresh(
    service: MenstrualService,
    containingRecord: MenstrualRecord,
    onRefresh: () -> Unit,
) {
    service.deleteRecord(containingRecord.id)
    onRefresh()
}
