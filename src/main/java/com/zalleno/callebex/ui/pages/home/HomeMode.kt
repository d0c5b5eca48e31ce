package com.zalleno.callebex.ui.pages.home

/**
 * Home page modes with string keys; fromKey returns CALENDAR for any unmatched key.
 */
enum class HomeMode(val key: String) {
    CALENDAR("calendar"), DETAIL("detail"), STATS("stats");

    companion object {
        fun fromKey(key: String) = entries.find { it.key == key } ?: CALENDAR
    }
}
