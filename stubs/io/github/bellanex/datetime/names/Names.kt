/*
 * Stand-in for the io.github.bellanex.datetime.names library, which no registry serves: only the
 * members that the app calls, handing on to java.time's localized names in the default locale.
 */
package io.github.bellanex.datetime.names

import java.util.Locale
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Month

/** How long a name is: FULL ("March"), SHORT ("Mar"), NARROW ("M"). */
enum class TextStyle(internal val javaStyle: java.time.format.TextStyle) {
    FULL(java.time.format.TextStyle.FULL),
    SHORT(java.time.format.TextStyle.SHORT),
    NARROW(java.time.format.TextStyle.NARROW),
}

fun Month.getDisplayName(style: TextStyle, locale: Locale = Locale.getDefault()): String =
    java.time.Month.of(ordinal + 1).getDisplayName(style.javaStyle, locale)

fun DayOfWeek.getDisplayName(style: TextStyle, locale: Locale = Locale.getDefault()): String =
    java.time.DayOfWeek.of(ordinal + 1).getDisplayName(style.javaStyle, locale)
