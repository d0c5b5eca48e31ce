/*
 * Named text roles; spec() gives each one its fixed metrics.
 */
package com.zalleno.callebex.domain.export

enum class ReportTextStyle {
    Title,
    Subtitle,
    SectionHeading,
    RecordTitle,
    Body,
    BulletMuted,
    SmallMuted,
}
