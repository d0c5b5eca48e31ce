/*
 * Declares the app's localized strings as StringResource handles on Res.string, each built lazily
 * from two ResourceItem entries: one qualified by the zh language and one with no qualifiers. Each
 * entry names a byte range inside a compiled strings file below the shared MD directory prefix.
 * The collect function at the end reads every property and stores it in a map the caller supplies.
 * This forces each lazy initializer to run, so after one call the map holds all of these handles
 * by name. For every entry the property name, the StringResource key and the map key are the same
 * text, so a lookup by name and a direct property read reach the same object.
 */
package callebex.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix placed in front of every ResourceItem path below. The language file and the
 * default file differ only in the values-zh versus values folder that follows it. Changing this
 * one string changes where every lookup in this file reads from.
 */
private const val MD = "composeResources/callebex.composeapp.generated.resources/"

/**
 * Built on first read through Kotlin's lazy delegate, which synchronizes initialization by
 * default, so concurrent first reads still share one instance. The first argument is the resource
 * id, which is the key with a string: prefix. The second argument is the key itself. The two
 * trailing numbers of each ResourceItem are a byte offset and a size in its file, so both files
 * hold this entry in bytes 10 through 69.
 */
val Res.string.about_github: StringResource by lazy { StringResource("string:about_github", "about_github", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 10, 60), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 60))) }

/**
 * Offsets follow on from the previous entry: 10 plus its size 60 plus one gives 71. This is the
 * same in both files because the previous entry had the same size in each.
 */
val Res.string.about_links_title: StringResource by lazy { StringResource("string:about_links_title", "about_links_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 71, 33), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71, 33))) }

/**
 * The qualified item is 70 bytes and the unqualified one 74, so from here on the two files no
 * longer share offsets. The unqualified offsets run 4 bytes ahead.
 */
val Res.string.about_team_members: StringResource by lazy { StringResource("string:about_team_members", "about_team_members", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 105, 70), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 105, 74))) }

/**
 * Shows the drift: zh starts at 105 + 70 + 1 = 176, and the unqualified file starts at 105 + 74 +
 * 1 = 180. Both entries then keep the same 32-byte size.
 */
val Res.string.about_team_title: StringResource by lazy { StringResource("string:about_team_title", "about_team_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 176, 32), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 180, 32))) }

/**
 * The empty qualifier set marks the fallback item, which the library uses when no language
 * qualifier matches the environment. The zh item is chosen when the zh language matches. Sizes 232
 * and 260 widen the gap between the two files from 4 to 32 bytes.
 */
val Res.string.anomaly_short_cycle_body: StringResource by lazy { StringResource("string:anomaly_short_cycle_body", "anomaly_short_cycle_body", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 209, 232), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 213, 260))) }

/**
 * Sizes 57 and 69 push the next offsets to 442 + 57 + 1 = 500 and 474 + 69 + 1 = 544. That is a
 * 44-byte gap, which app_name inherits.
 */
val Res.string.anomaly_short_cycle_title: StringResource by lazy { StringResource("string:anomaly_short_cycle_title", "anomaly_short_cycle_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 442, 57), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 474, 69))) }

/**
 * Equal 32-byte sizes in both files leave the 44-byte gap as it is, so app_version starts at 533
 * and 577.
 */
val Res.string.app_name: StringResource by lazy { StringResource("string:app_name", "app_name", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 500, 32), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 544, 32))) }

val Res.string.app_version: StringResource by lazy { StringResource("string:app_version", "app_version", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 533, 35), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 577, 35))) }

/**
 * Still equal sizes, 45 bytes each: the next entry starts at 569 + 45 + 1 = 615 and 613 + 45 + 1 =
 * 659.
 */
val Res.string.btn_record_period: StringResource by lazy { StringResource("string:btn_record_period", "btn_record_period", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 569, 45), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 613, 45))) }

/**
 * The first entry where the qualified text is longer than the default, 40 bytes against 36. This
 * shrinks the gap between the two files from 44 to 40 at the next offset, 656 against 696.
 */
val Res.string.calendar_month_label: StringResource by lazy { StringResource("string:calendar_month_label", "calendar_month_label", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 615, 40), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 659, 36))) }

/**
 * Sizes 39 and 43 bring the gap back to 44, so the next entries start at 696 and 740.
 */
val Res.string.date_n_days_ago: StringResource by lazy { StringResource("string:date_n_days_ago", "date_n_days_ago", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 656, 39), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 696, 43))) }

/**
 * The default is again 4 bytes longer, 34 against 30, so day_picker_hint starts 48 bytes further
 * into the default file: 727 against 775.
 */
val Res.string.date_yesterday: StringResource by lazy { StringResource("string:date_yesterday", "date_yesterday", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 696, 30), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 740, 34))) }

val Res.string.day_picker_hint: StringResource by lazy { StringResource("string:day_picker_hint", "day_picker_hint", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 727, 63), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 775, 63))) }

val Res.string.day_picker_recorded: StringResource by lazy { StringResource("string:day_picker_recorded", "day_picker_recorded", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 791, 39), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 839, 39))) }

val Res.string.day_picker_title: StringResource by lazy { StringResource("string:day_picker_title", "day_picker_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 831, 40), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 879, 40))) }

val Res.string.detail_add_period: StringResource by lazy { StringResource("string:detail_add_period", "detail_add_period", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 872, 41), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 920, 41))) }

/**
 * The default text is 4 bytes longer, so the following offsets, 959 and 1011, are 52 apart.
 */
val Res.string.detail_current_phase: StringResource by lazy { StringResource("string:detail_current_phase", "detail_current_phase", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 914, 44), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 962, 48))) }

/**
 * Its entries end at bytes 1001 and 1053. The bytes that come next in both files belong to
 * detail_delete_body, not detail_delete, so position in the files does not follow the order of
 * this list here.
 */
val Res.string.detail_cycle_status: StringResource by lazy { StringResource("string:detail_cycle_status", "detail_cycle_status", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 959, 43), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1011, 43))) }

/**
 * Its offsets, 1241 and 1317, come right after detail_delete_title: 1197 + 43 + 1 and 1269 + 47 +
 * 1. This entry therefore sits later in the files than its place in this list suggests, and
 * finding its neighbour by list order would give the wrong span.
 */
val Res.string.detail_delete: StringResource by lazy { StringResource("string:detail_delete", "detail_delete", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1241, 41), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1317, 45))) }

/**
 * File order picks up from detail_cycle_status here: 959 + 43 + 1 = 1003 and 1011 + 43 + 1 = 1055.
 * Sizes 110 and 126 widen the gap between the files to 68.
 */
val Res.string.detail_delete_body: StringResource by lazy { StringResource("string:detail_delete_body", "detail_delete_body", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1003, 110), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1055, 126))) }

/**
 * Equal 37-byte sizes, so detail_delete_period starts at 1152 and 1220 and keeps the 68-byte gap.
 */
val Res.string.detail_delete_confirm: StringResource by lazy { StringResource("string:detail_delete_confirm", "detail_delete_confirm", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1114, 37), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1182, 37))) }

/**
 * The default is 4 bytes longer, 48 against 44, which raises the gap to 72 at detail_delete_title.
 */
val Res.string.detail_delete_period: StringResource by lazy { StringResource("string:detail_delete_period", "detail_delete_period", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1152, 44), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1220, 48))) }

/**
 * After this entry the files hold detail_delete, at 1197 + 43 + 1 = 1241 and 1269 + 47 + 1 = 1317.
 * Sizes 43 and 47 widen the gap to 76.
 */
val Res.string.detail_delete_title: StringResource by lazy { StringResource("string:detail_delete_title", "detail_delete_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1197, 43), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1269, 47))) }

/**
 * Stored after detail_delete: 1241 + 41 + 1 = 1283 and 1317 + 45 + 1 = 1363.
 */
val Res.string.detail_extend_period: StringResource by lazy { StringResource("string:detail_extend_period", "detail_extend_period", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1283, 44), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1363, 48))) }

/**
 * Sizes 59 and 63 lead to detail_ovulation_day rather than detail_ovulation in the files: 1328 +
 * 59 + 1 = 1388.
 */
val Res.string.detail_no_selection: StringResource by lazy { StringResource("string:detail_no_selection", "detail_no_selection", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1328, 59), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1412, 63))) }

/**
 * Also stored after its longer-named sibling. detail_ovulation_day ends at bytes 1428 and 1524, so
 * this entry starts at 1429 and 1525.
 */
val Res.string.detail_ovulation: StringResource by lazy { StringResource("string:detail_ovulation", "detail_ovulation", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1429, 36), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1525, 36))) }

/**
 * Declared after detail_ovulation but stored before it, directly after detail_no_selection. Sizes
 * 40 and 48 move the gap from 88 to 96.
 */
val Res.string.detail_ovulation_day: StringResource by lazy { StringResource("string:detail_ovulation_day", "detail_ovulation_day", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1388, 40), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1476, 48))) }

/**
 * Here the qualified text is the longer one, 53 against 49, so the gap between offsets shrinks
 * from 96 to 92 at detail_tips.
 */
val Res.string.detail_shorten_period: StringResource by lazy { StringResource("string:detail_shorten_period", "detail_shorten_period", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1466, 53), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1562, 49))) }

/**
 * Qualified 31 bytes against default 27 shrinks the gap again, to 88: 1552 against 1640.
 */
val Res.string.detail_tips: StringResource by lazy { StringResource("string:detail_tips", "detail_tips", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1520, 31), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1612, 27))) }

val Res.string.dialog_cancel: StringResource by lazy { StringResource("string:dialog_cancel", "dialog_cancel", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1552, 29), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1640, 29))) }

/**
 * The default is shorter, 26 against 30, so disclaimer_accept starts at 1613 and 1697, 84 bytes
 * apart.
 */
val Res.string.dialog_confirm: StringResource by lazy { StringResource("string:dialog_confirm", "dialog_confirm", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1582, 30), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1670, 26))) }

val Res.string.disclaimer_accept: StringResource by lazy { StringResource("string:disclaimer_accept", "disclaimer_accept", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1613, 41), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1697, 41))) }

/**
 * Sizes 335 and 371 are the largest in this list. They lift the gap from 84 to 120 bytes, as
 * disclaimer_title's offsets 1991 and 2111 show.
 */
val Res.string.disclaimer_body: StringResource by lazy { StringResource("string:disclaimer_body", "disclaimer_body", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1655, 335), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1739, 371))) }

/**
 * Sizes 64 and 68 take the gap to 124, so edit_end_date begins at 2056 and 2180.
 */
val Res.string.disclaimer_title: StringResource by lazy { StringResource("string:disclaimer_title", "disclaimer_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 1991, 64), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2111, 68))) }

/**
 * Qualified 45 against default 41 brings the gap back down to 120 at edit_start_date: 2102 against
 * 2222.
 */
val Res.string.edit_end_date: StringResource by lazy { StringResource("string:edit_end_date", "edit_end_date", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2056, 45), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2180, 41))) }

val Res.string.edit_start_date: StringResource by lazy { StringResource("string:edit_start_date", "edit_start_date", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2102, 47), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2222, 43))) }

/**
 * Sizes 59 and 51 shrink the gap from 116 to 108, so export_button starts at 2210 and 2318.
 */
val Res.string.end_period_question: StringResource by lazy { StringResource("string:end_period_question", "end_period_question", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2150, 59), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2266, 51))) }

val Res.string.export_button: StringResource by lazy { StringResource("string:export_button", "export_button", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2210, 29), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2318, 29))) }

/**
 * A long entry, 218 and 222 bytes: the next offsets are 2240 + 218 + 1 = 2459 and 2348 + 222 + 1 =
 * 2571.
 */
val Res.string.export_dialog_body: StringResource by lazy { StringResource("string:export_dialog_body", "export_dialog_body", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2240, 218), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2348, 222))) }

val Res.string.export_dialog_title: StringResource by lazy { StringResource("string:export_dialog_title", "export_dialog_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2459, 43), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2571, 51))) }

val Res.string.export_failure_body: StringResource by lazy { StringResource("string:export_failure_body", "export_failure_body", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2503, 63), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2623, 71))) }

val Res.string.export_failure_title: StringResource by lazy { StringResource("string:export_failure_title", "export_failure_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2567, 44), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2695, 48))) }

/**
 * Qualified 46 against default 42 narrows the gap from 132 to 128 at export_lang_chinese: 2659
 * against 2787.
 */
val Res.string.export_in_progress: StringResource by lazy { StringResource("string:export_in_progress", "export_in_progress", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2612, 46), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2744, 42))) }

val Res.string.export_lang_chinese: StringResource by lazy { StringResource("string:export_lang_chinese", "export_lang_chinese", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2659, 35), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2787, 35))) }

val Res.string.export_lang_english: StringResource by lazy { StringResource("string:export_lang_english", "export_lang_english", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2695, 39), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2823, 39))) }

/**
 * Sizes 58 and 70 move the next offsets to 2794 and 2934, a 140-byte gap.
 */
val Res.string.export_no_data: StringResource by lazy { StringResource("string:export_no_data", "export_no_data", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2735, 58), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2863, 70))) }

/**
 * Sizes 111 and 115 give export_success_title offsets of 2906 and 3050.
 */
val Res.string.export_success_body: StringResource by lazy { StringResource("string:export_success_body", "export_success_body", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2794, 111), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2934, 115))) }

val Res.string.export_success_title: StringResource by lazy { StringResource("string:export_success_title", "export_success_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2906, 56), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3050, 52))) }

val Res.string.history_in_progress: StringResource by lazy { StringResource("string:history_in_progress", "history_in_progress", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 2963, 39), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3103, 43))) }

/**
 * The qualified text is 8 bytes longer here, 68 against 60. home_backfill_to_predict therefore
 * starts at 3072 and 3208, 136 apart instead of 144.
 */
val Res.string.history_view_all: StringResource by lazy { StringResource("string:history_view_all", "history_view_all", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3003, 68), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3147, 60))) }

/**
 * Sizes 68 and 80 put home_current_phase at 3141 and 3289.
 */
val Res.string.home_backfill_to_predict: StringResource by lazy { StringResource("string:home_backfill_to_predict", "home_backfill_to_predict", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3072, 68), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3208, 80))) }

val Res.string.home_current_phase: StringResource by lazy { StringResource("string:home_current_phase", "home_current_phase", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3141, 42), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3289, 46))) }

val Res.string.home_cycle_calendar: StringResource by lazy { StringResource("string:home_cycle_calendar", "home_cycle_calendar", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3184, 43), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3336, 47))) }

/**
 * Qualified 57 against default 49, so home_day_n starts at 3286 and 3434, 148 apart.
 */
val Res.string.home_day_in_cycle: StringResource by lazy { StringResource("string:home_day_in_cycle", "home_day_in_cycle", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3228, 57), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3384, 49))) }

val Res.string.home_day_n: StringResource by lazy { StringResource("string:home_day_n", "home_day_n", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3286, 34), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3434, 30))) }

val Res.string.home_end_period: StringResource by lazy { StringResource("string:home_end_period", "home_end_period", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3321, 43), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3465, 39))) }

val Res.string.home_hero_due_today: StringResource by lazy { StringResource("string:home_hero_due_today", "home_hero_due_today", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3365, 55), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3505, 55))) }

val Res.string.home_in_period: StringResource by lazy { StringResource("string:home_in_period", "home_in_period", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3421, 34), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3561, 34))) }

val Res.string.home_last_period: StringResource by lazy { StringResource("string:home_last_period", "home_last_period", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3456, 40), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3596, 40))) }

/**
 * Sizes 63 and 55 end at 3559 and 3691, so the intensity entries that follow start at 3561 and
 * 3693.
 */
val Res.string.home_next_period_starts: StringResource by lazy { StringResource("string:home_next_period_starts", "home_next_period_starts", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3497, 63), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3637, 55))) }

val Res.string.intensity_heavy: StringResource by lazy { StringResource("string:intensity_heavy", "intensity_heavy", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3561, 31), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3693, 31))) }

val Res.string.intensity_light: StringResource by lazy { StringResource("string:intensity_light", "intensity_light", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3593, 31), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3725, 31))) }

val Res.string.intensity_medium: StringResource by lazy { StringResource("string:intensity_medium", "intensity_medium", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3625, 32), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3757, 32))) }

val Res.string.legend_period: StringResource by lazy { StringResource("string:legend_period", "legend_period", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3658, 29), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3790, 29))) }

val Res.string.legend_predicted: StringResource by lazy { StringResource("string:legend_predicted", "legend_predicted", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3688, 32), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3820, 36))) }

val Res.string.legend_today: StringResource by lazy { StringResource("string:legend_today", "legend_today", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3721, 28), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3857, 28))) }

val Res.string.mood_happy: StringResource by lazy { StringResource("string:mood_happy", "mood_happy", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3750, 26), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3886, 26))) }

val Res.string.mood_neutral: StringResource by lazy { StringResource("string:mood_neutral", "mood_neutral", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3777, 28), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3913, 32))) }

/**
 * One of the few entries where the qualified item is larger, 24 bytes against 20. mood_very_sad
 * therefore begins at 3831 and 3967.
 */
val Res.string.mood_sad: StringResource by lazy { StringResource("string:mood_sad", "mood_sad", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3806, 24), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3946, 20))) }

val Res.string.mood_very_sad: StringResource by lazy { StringResource("string:mood_very_sad", "mood_very_sad", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3831, 29), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3967, 25))) }

/**
 * Qualified 120 bytes against default 100, so notif_daily_title starts at 3861 + 121 = 3982 and
 * 3993 + 101 = 4094.
 */
val Res.string.notif_daily_body: StringResource by lazy { StringResource("string:notif_daily_body", "notif_daily_body", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3861, 120), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3993, 100))) }

val Res.string.notif_daily_title: StringResource by lazy { StringResource("string:notif_daily_title", "notif_daily_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 3982, 49), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4094, 49))) }

/**
 * Sizes 84 and 104 widen the gap by 20, giving notif_ovulation_title offsets of 4117 and 4249.
 */
val Res.string.notif_ovulation_body: StringResource by lazy { StringResource("string:notif_ovulation_body", "notif_ovulation_body", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4032, 84), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4144, 104))) }

val Res.string.notif_ovulation_title: StringResource by lazy { StringResource("string:notif_ovulation_title", "notif_ovulation_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4117, 57), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4249, 57))) }

val Res.string.notif_period_body: StringResource by lazy { StringResource("string:notif_period_body", "notif_period_body", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4175, 113), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4307, 117))) }

val Res.string.notif_period_title: StringResource by lazy { StringResource("string:notif_period_title", "notif_period_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4289, 46), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4425, 54))) }

val Res.string.notifications_adjust: StringResource by lazy { StringResource("string:notifications_adjust", "notifications_adjust", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4336, 36), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4480, 36))) }

val Res.string.notifications_at_time: StringResource by lazy { StringResource("string:notifications_at_time", "notifications_at_time", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4373, 53), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4517, 45))) }

val Res.string.notifications_daily_time: StringResource by lazy { StringResource("string:notifications_daily_time", "notifications_daily_time", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4427, 56), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4563, 56))) }

val Res.string.notifications_daily_title: StringResource by lazy { StringResource("string:notifications_daily_title", "notifications_daily_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4484, 49), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4620, 49))) }

val Res.string.notifications_day_before: StringResource by lazy { StringResource("string:notifications_day_before", "notifications_day_before", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4534, 48), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4670, 48))) }

val Res.string.notifications_days_before: StringResource by lazy { StringResource("string:notifications_days_before", "notifications_days_before", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4583, 53), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4719, 57))) }

/**
 * Sizes 117 and 137 put notifications_off at 4755 and 4915.
 */
val Res.string.notifications_description: StringResource by lazy { StringResource("string:notifications_description", "notifications_description", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4637, 117), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4777, 137))) }

val Res.string.notifications_off: StringResource by lazy { StringResource("string:notifications_off", "notifications_off", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4755, 33), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4915, 29))) }

val Res.string.notifications_ovulation_title: StringResource by lazy { StringResource("string:notifications_ovulation_title", "notifications_ovulation_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4789, 61), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4945, 61))) }

val Res.string.notifications_period_title: StringResource by lazy { StringResource("string:notifications_period_title", "notifications_period_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4851, 54), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5007, 54))) }

/**
 * Sizes 85 and 109, then 65 and 85 for the next entry, widen the gap by 44 bytes across these two
 * entries.
 */
val Res.string.notifications_permission_hint: StringResource by lazy { StringResource("string:notifications_permission_hint", "notifications_permission_hint", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4906, 85), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5062, 109))) }

val Res.string.notifications_permission_required: StringResource by lazy { StringResource("string:notifications_permission_required", "notifications_permission_required", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 4992, 65), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5172, 85))) }

/**
 * Sizes 35 and 47 end at 5092 and 5304, so onboarding_adjust begins at 5094 and 5306.
 */
val Res.string.notifications_title: StringResource by lazy { StringResource("string:notifications_title", "notifications_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5058, 35), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5258, 47))) }

/**
 * Its entry ends at 5126 and 5338. The next stored entry is onboarding_all_set_hint_simple, at
 * 5128 and 5340, not onboarding_all_set.
 */
val Res.string.onboarding_adjust: StringResource by lazy { StringResource("string:onboarding_adjust", "onboarding_adjust", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5094, 33), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5306, 33))) }

/**
 * Stored after the hint entry: 5128 + 94 + 1 = 5223 and 5340 + 118 + 1 = 5459.
 */
val Res.string.onboarding_all_set: StringResource by lazy { StringResource("string:onboarding_all_set", "onboarding_all_set", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5223, 46), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5459, 38))) }

/**
 * Declared after onboarding_all_set but laid out before it in both files, directly after
 * onboarding_adjust.
 */
val Res.string.onboarding_all_set_hint_simple: StringResource by lazy { StringResource("string:onboarding_all_set_hint_simple", "onboarding_all_set_hint_simple", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5128, 94), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5340, 118))) }

/**
 * Picks up after onboarding_all_set: 5223 + 46 + 1 = 5270 and 5459 + 38 + 1 = 5498.
 */
val Res.string.onboarding_back: StringResource by lazy { StringResource("string:onboarding_back", "onboarding_back", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5270, 31), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5498, 31))) }

val Res.string.onboarding_confirm: StringResource by lazy { StringResource("string:onboarding_confirm", "onboarding_confirm", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5302, 34), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5530, 38))) }

val Res.string.onboarding_cycle_length_label: StringResource by lazy { StringResource("string:onboarding_cycle_length_label", "onboarding_cycle_length_label", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5337, 53), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5569, 53))) }

/**
 * Sizes 146 and 158 put onboarding_cycle_settings_title at 5538 and 5782.
 */
val Res.string.onboarding_cycle_settings_hint: StringResource by lazy { StringResource("string:onboarding_cycle_settings_hint", "onboarding_cycle_settings_hint", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5391, 146), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5623, 158))) }

val Res.string.onboarding_cycle_settings_title: StringResource by lazy { StringResource("string:onboarding_cycle_settings_title", "onboarding_cycle_settings_title", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5538, 63), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5782, 63))) }

val Res.string.onboarding_get_started: StringResource by lazy { StringResource("string:onboarding_get_started", "onboarding_get_started", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5602, 46), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5846, 46))) }

val Res.string.onboarding_next: StringResource by lazy { StringResource("string:onboarding_next", "onboarding_next", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5649, 35), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5893, 31))) }

/**
 * The highest offsets in this list: the two entries end at bytes 5748 and 5984 of their files.
 */
val Res.string.onboarding_period_duration_label: StringResource by lazy { StringResource("string:onboarding_period_duration_label", "onboarding_period_duration_label", setOf(ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5685, 64), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5925, 60))) }

/**
 * Carries the library's opt-in marker, so callers must opt in to that API, and internal limits
 * callers to this module.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads a property, which runs its lazy initializer if nothing has read it yet, so one
  // call builds every StringResource above. The caller owns the map. put replaces any value
  // already stored under the same key, so repeated calls leave one entry per key.
  map.put("about_github", Res.string.about_github)
  map.put("about_links_title", Res.string.about_links_title)
  map.put("about_team_members", Res.string.about_team_members)
  map.put("about_team_title", Res.string.about_team_title)
  map.put("anomaly_short_cycle_body", Res.string.anomaly_short_cycle_body)
  map.put("anomaly_short_cycle_title", Res.string.anomaly_short_cycle_title)
  map.put("app_name", Res.string.app_name)
  map.put("app_version", Res.string.app_version)
  map.put("btn_record_period", Res.string.btn_record_period)
  map.put("calendar_month_label", Res.string.calendar_month_label)
  map.put("date_n_days_ago", Res.string.date_n_days_ago)
  map.put("date_yesterday", Res.string.date_yesterday)
  map.put("day_picker_hint", Res.string.day_picker_hint)
  map.put("day_picker_recorded", Res.string.day_picker_recorded)
  map.put("day_picker_title", Res.string.day_picker_title)
  map.put("detail_add_period", Res.string.detail_add_period)
  map.put("detail_current_phase", Res.string.detail_current_phase)
  map.put("detail_cycle_status", Res.string.detail_cycle_status)
  // Registration follows the order of the declarations, not the byte order inside the resource
  // files. The map is keyed by name, so that difference does not affect lookups.
  map.put("detail_delete", Res.string.detail_delete)
  map.put("detail_delete_body", Res.string.detail_delete_body)
  map.put("detail_delete_confirm", Res.string.detail_delete_confirm)
  map.put("detail_delete_period", Res.string.detail_delete_period)
  map.put("detail_delete_title", Res.string.detail_delete_title)
  map.put("detail_extend_period", Res.string.detail_extend_period)
  map.put("detail_no_selection", Res.string.detail_no_selection)
  map.put("detail_ovulation", Res.string.detail_ovulation)
  map.put("detail_ovulation_day", Res.string.detail_ovulation_day)
  map.put("detail_shorten_period", Res.string.detail_shorten_period)
  map.put("detail_tips", Res.string.detail_tips)
  map.put("dialog_cancel", Res.string.dialog_cancel)
  map.put("dialog_confirm", Res.string.dialog_confirm)
  map.put("disclaimer_accept", Res.string.disclaimer_accept)
  map.put("disclaimer_body", Res.string.disclaimer_body)
  map.put("disclaimer_title", Res.string.disclaimer_title)
  map.put("edit_end_date", Res.string.edit_end_date)
  map.put("edit_start_date", Res.string.edit_start_date)
  map.put("end_period_question", Res.string.end_period_question)
  map.put("export_button", Res.string.export_button)
  map.put("export_dialog_body", Res.string.export_dialog_body)
  map.put("export_dialog_title", Res.string.export_dialog_title)
  map.put("export_failure_body", Res.string.export_failure_body)
  map.put("export_failure_title", Res.string.export_failure_title)
  map.put("export_in_progress", Res.string.export_in_progress)
  map.put("export_lang_chinese", Res.string.export_lang_chinese)
  map.put("export_lang_english", Res.string.export_lang_english)
  map.put("export_no_data", Res.string.export_no_data)
  map.put("export_success_body", Res.string.export_success_body)
  map.put("export_success_title", Res.string.export_success_title)
  map.put("history_in_progress", Res.string.history_in_progress)
  map.put("history_view_all", Res.string.history_view_all)
  map.put("home_backfill_to_predict", Res.string.home_backfill_to_predict)
  map.put("home_current_phase", Res.string.home_current_phase)
  map.put("home_cycle_calendar", Res.string.home_cycle_calendar)
  map.put("home_day_in_cycle", Res.string.home_day_in_cycle)
  map.put("home_day_n", Res.string.home_day_n)
  map.put("home_end_period", Res.string.home_end_period)
  map.put("home_hero_due_today", Res.string.home_hero_due_today)
  map.put("home_in_period", Res.string.home_in_period)
  map.put("home_last_period", Res.string.home_last_period)
  map.put("home_next_period_starts", Res.string.home_next_period_starts)
  map.put("intensity_heavy", Res.string.intensity_heavy)
  map.put("intensity_light", Res.string.intensity_light)
  map.put("intensity_medium", Res.string.intensity_medium)
  map.put("legend_period", Res.string.legend_period)
  map.put("legend_predicted", Res.string.legend_predicted)
  map.put("legend_today", Res.string.legend_today)
  map.put("mood_happy", Res.string.mood_happy)
  map.put("mood_neutral", Res.string.mood_neutral)
  map.put("mood_sad", Res.string.mood_sad)
  map.put("mood_very_sad", Res.string.mood_very_sad)
  map.put("notif_daily_body", Res.string.notif_daily_body)
  map.put("notif_daily_title", Res.string.notif_daily_title)
  map.put("notif_ovulation_body", Res.string.notif_ovulation_body)
  map.put("notif_ovulation_title", Res.string.notif_ovulation_title)
  map.put("notif_period_body", Res.string.notif_period_body)
  map.put("notif_period_title", Res.string.notif_period_title)
  map.put("notifications_adjust", Res.string.notifications_adjust)
  map.put("notifications_at_time", Res.string.notifications_at_time)
  map.put("notifications_daily_time", Res.string.notifications_daily_time)
  map.put("notifications_daily_title", Res.string.notifications_daily_title)
  map.put("notifications_day_before", Res.string.notifications_day_before)
  map.put("notifications_days_before", Res.string.notifications_days_before)
  map.put("notifications_description", Res.string.notifications_description)
  map.put("notifications_off", Res.string.notifications_off)
  map.put("notifications_ovulation_title", Res.string.notifications_ovulation_title)
  map.put("notifications_period_title", Res.string.notifications_period_title)
  map.put("notifications_permission_hint", Res.string.notifications_permission_hint)
  map.put("notifications_permission_required", Res.string.notifications_permission_required)
  map.put("notifications_title", Res.string.notifications_title)
  map.put("onboarding_adjust", Res.string.onboarding_adjust)
  map.put("onboarding_all_set", Res.string.onboarding_all_set)
  map.put("onboarding_all_set_hint_simple", Res.string.onboarding_all_set_hint_simple)
  map.put("onboarding_back", Res.string.onboarding_back)
  map.put("onboarding_confirm", Res.string.onboarding_confirm)
  map.put("onboarding_cycle_length_label", Res.string.onboarding_cycle_length_label)
  map.put("onboarding_cycle_settings_hint", Res.string.onboarding_cycle_settings_hint)
  map.put("onboarding_cycle_settings_title", Res.string.onboarding_cycle_settings_title)
  map.put("onboarding_get_started", Res.string.onboarding_get_started)
  map.put("onboarding_next", Res.string.onboarding_next)
  // Each key matches its property name and its StringResource key, so a lookup in the map and a
  // direct property read return the same object. A declaration left out of these puts would not be
  // found by name in the map.
  map.put("onboarding_period_duration_label", Res.string.onboarding_period_duration_label)
}
