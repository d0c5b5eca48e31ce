/*
 * Gives every ReportTextStyle fixed text metrics: size, weight, muted flag and line-height
 * multiplier. The when is used as an expression, so a new enum entry will not compile until it
 * gets a branch here.
 */
package com.zalleno.callebex.domain.export

/**
 * Builds a fresh ReportTextSpec on each call rather than caching one per style.
 */
fun ReportTextStyle.spec(): ReportTextSpec {
    return when (this) {
        ReportTextStyle.Title -> ReportTextSpec(
            fontSize = 56f,
            bold = true,
            muted = false,
            lineHeightMultiplier = 1.35f,
        )

        ReportTextStyle.Subtitle -> ReportTextSpec(
            fontSize = 22f,
            bold = false,
            muted = true,
            lineHeightMultiplier = 1.5f,
        )

        ReportTextStyle.SectionHeading -> ReportTextSpec(
            fontSize = 38f,
            bold = true,
            muted = false,
            lineHeightMultiplier = 1.4f,
        )

        ReportTextStyle.RecordTitle -> ReportTextSpec(
            fontSize = 32f,
            bold = true,
            muted = false,
            lineHeightMultiplier = 1.4f,
        )

        ReportTextStyle.Body -> ReportTextSpec(
            fontSize = 28f,
            bold = false,
            muted = false,
            lineHeightMultiplier = 1.55f,
        )

        // BulletMuted and SmallMuted share size and muted flag and differ only in multiplier, 1.6
        // against 1.55.
        ReportTextStyle.BulletMuted -> ReportTextSpec(
            fontSize = 22f,
            bold = false,
            muted = true,
            lineHeightMultiplier = 1.6f,
        )

        ReportTextStyle.SmallMuted -> ReportTextSpec(
            fontSize = 22f,
            bold = false,
            muted = true,
            lineHeightMultiplier = 1.55f,
        )
    }
}
