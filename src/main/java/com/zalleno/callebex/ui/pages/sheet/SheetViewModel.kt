package com.zalleno.callebex.ui.pages.sheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.menstrual.MenstrualService
import kotlinx.coroutines.CompletableDeferred

/** The record detail sheet that is open, and what completes when it closes. */
class RecordDetailRequest(
    val record: MenstrualRecord,
    val cycleLength: Int,
    internal val closed: CompletableDeferred<Unit> = CompletableDeferred(),
)

/** Opens sheets for any screen; [SheetHost] draws the one that is open. */
class SheetViewModel(val menstrualService: MenstrualService) {
    var recordDetail: RecordDetailRequest? by mutableStateOf(null)
        private set

    /** Shows the record's detail sheet and returns once it is closed, after any change is stored. */
    suspend fun showAndHandleRecordDetail(record: MenstrualRecord, cycleLength: Int) {
        val request = RecordDetailRequest(record, cycleLength)
        recordDetail = request
        request.closed.await()
    }

    fun closeRecordDetail() {
        recordDetail?.closed?.complete(Unit)
        recordDetail = null
    }
}

val LocalSheetViewModel = staticCompositionLocalOf<SheetViewModel> { error("No SheetViewModel provided") }
