/*
 * Shows the record detail sheet whenever SheetViewModel holds a request, and shows nothing
 * otherwise. Both swiping the sheet away and closing it from inside call closeRecordDetail. That
 * completes the request, so a caller waiting in showAndHandleRecordDetail can continue.
 */
package com.zalleno.callebex.ui.pages.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import com.zalleno.callebex.ui.pages.sheet.sheets.RecordDetailSheet

/** Draws the sheet that [sheetViewModel] has open; closing it lets the awaiting caller go on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetHost(sheetViewModel: SheetViewModel) {
    // With no request there is nothing to draw, so the function returns early.
    val request = sheetViewModel.recordDetail ?: return
    // Keying on the request gives every new request a fresh sheet state and fresh remembered state
    // inside, even when the same record is shown again.
    key(request) {
        ModalBottomSheet(
            onDismissRequest = { sheetViewModel.closeRecordDetail() },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            RecordDetailSheet(request, sheetViewModel.menstrualService) { sheetViewModel.closeRecordDetail() }
        }
    }
}
