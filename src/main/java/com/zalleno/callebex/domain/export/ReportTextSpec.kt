/*
 * Plain value holding the metrics spec() returns for each style.
 */
package com.zalleno.callebex.domain.export

data class ReportTextSpec(
    val fontSize: Float,
    val bold: Boolean,
    val muted: Boolean,
    val lineHeightMultiplier: Float,
)
