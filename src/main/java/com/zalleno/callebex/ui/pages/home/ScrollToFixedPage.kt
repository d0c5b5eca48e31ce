package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToFixedPage(pagerState: PagerState) {
    // Always animates to the page of today's month, whatever page is currently shown.
    pagerState.animateScrollToPage(page = CENTER_PAGE)
}
