package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToFixedPage(pagerState: PagerState) {
    // Always animates to the same absolute page, whatever page is currently shown.
    pagerState.animateScrollToPage(page = 500)
}
