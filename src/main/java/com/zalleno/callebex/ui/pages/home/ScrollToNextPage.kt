/*
 * Animates the pager one page forward from its current page.
 */
package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
}
