/*
 * Margins are integers while card sizes are floats.
 */
package com.zalleno.callebex.domain.export

/** 报告画布与排版常量。 */
object ReportLayout {
    const val ImageWidth = 1080
    const val MarginLeft = 64
    const val MarginTop = 96
    const val MarginBottom = 96

    const val CardInset = 24f
    const val CardInnerPadding = 28f
    const val CardCorner = 32f
    /** 卡片左右超出内容区的距离。 */
    const val CardHorizontalBleed = 8f

    /**
     * These hex literals exceed Int.MAX_VALUE and are typed Long, so toInt() keeps the 32 bits as
     * opaque ARGB, giving negative ints.
     */
    const val ColorBackground = 0xFFFAFAFA.toInt()
    const val ColorText = 0xFF111111.toInt()
    const val ColorMuted = 0xFF666666.toInt()
    const val ColorCardBg = 0xFFF1F3F7.toInt()
}
