/*
 * Internal sealed layout items: styled text, fixed-height spacers and card open and close markers.
 */
package com.zalleno.callebex.domain.export

internal sealed interface ReportLine {
    data class Text(
        val text: String,
        val style: ReportTextStyle,
    ) : ReportLine

    data class Spacer(val height: Float) : ReportLine

    data object CardBegin : ReportLine

    data object CardEnd : ReportLine
}
