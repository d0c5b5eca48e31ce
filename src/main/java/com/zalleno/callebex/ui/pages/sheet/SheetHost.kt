package com.zalleno.callebex.ui.pages.sheet

import androidx.compose.runtime.Composable

@Composable
fun SheetHost(sheetViewModel: SheetViewModel) {
}
