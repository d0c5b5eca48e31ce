/*
 * Declares 72 lazily built StringResource descriptors for UI text keys and exposes each one
 * through a public extension property on Res.string. Each descriptor pairs an id of the form
 * "string:" plus the key with two ResourceItem slices. One slice is tagged LanguageQualifier("zh")
 * and lives in the values-zh file; the other has no qualifiers and lives in the values file. Each
 * slice is given as an offset and a size inside its .cvr file. The first read of a property,
 * whether direct or through _collectCommonMainString1Resources, builds that descriptor once. The
 * collector then copies every property into a caller-supplied map keyed by the bare key name.
 */
package callebex.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Folder prefix joined into all 144 ResourceItem paths: MD, then values/ or values-zh/, then
 * strings.commonMain.cvr. Changing this one constant redirects every lookup in the file, so it
 * must match where the packaged .cvr files actually sit.
 */
private const val MD: String = "composeResources/callebex.composeapp.generated.resources/"

/**
 * Pattern for all 72 declarations: the id "string:" plus the key, the bare key, and a set of two
 * ResourceItems whose last two numbers are offset and size in the .cvr file. The zh item is picked
 * for a zh language environment, and the item with an empty qualifier set is the fallback for
 * other languages. Here the zh text spans 5750 to 5780 (5750 + 31 - 1) and the default text spans
 * 5986 to 6016.
 */
private val onboarding_saveResource: StringResource by lazy { StringResource(
  "string:onboarding_save", "onboarding_save",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5750, 31),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5986, 31)
  ),
) }

/**
 * In each file a slice starts one byte after the previous one ends: zh 5750 + 31 + 1 = 5782,
 * default 5986 + 31 + 1 = 6018. Every key here follows this spacing, so if one text grows, every
 * later offset in that file must shift, or later keys will read into their neighbours.
 */
private val onboarding_select_endResource: StringResource by lazy { StringResource(
  "string:onboarding_select_end", "onboarding_select_end",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5782, 53),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6018, 49)
  ),
) }

/**
 * The two files store different sizes for the same key (78 zh bytes against 74 default), so each
 * file keeps its own running offset: zh 5782 + 53 + 1 = 5836, default 6018 + 49 + 1 = 6068.
 */
private val onboarding_select_period_rangeResource: StringResource by lazy { StringResource(
  "string:onboarding_select_period_range", "onboarding_select_period_range",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5836, 78),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6068, 74)
  ),
) }

/**
 * These are the largest slices in the file, 294 zh bytes and 226 default, so the next zh offset
 * jumps from 5915 to 6210 (5915 + 294 + 1).
 */
private val onboarding_welcomeResource: StringResource by lazy { StringResource(
  "string:onboarding_welcome", "onboarding_welcome",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 5915, 294),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6143, 226)
  ),
) }

/**
 * The sizes differ per language (59 against 51), so copying the zh numbers onto the unqualified
 * item, or the reverse, would cut the text short or run into the next entry.
 */
private val onboarding_when_endResource: StringResource by lazy { StringResource(
  "string:onboarding_when_end", "onboarding_when_end",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6210, 59),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6370, 51)
  ),
) }

/**
 * Starts where onboarding_when_end stops in both files: zh 6210 + 59 + 1 = 6270, default 6370 + 51
 * + 1 = 6422.
 */
private val onboarding_when_last_startResource: StringResource by lazy { StringResource(
  "string:onboarding_when_last_start", "onboarding_when_last_start",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6270, 86),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6422, 78)
  ),
) }

/**
 * File order is not declaration order here. phase_follicular_desc, declared below, sits before
 * this key in both files, and this zh offset 6451 equals 6357 + 93 + 1. Offsets must be checked
 * against positions in the file, not against the neighbouring declaration.
 */
private val phase_follicularResource: StringResource by lazy { StringResource(
  "string:phase_follicular", "phase_follicular",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6451, 36),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6587, 40)
  ),
) }

/**
 * Comes straight after onboarding_when_last_start in both files, ahead of phase_follicular: zh
 * 6270 + 86 + 1 = 6357, default 6422 + 78 + 1 = 6501.
 */
private val phase_follicular_descResource: StringResource by lazy { StringResource(
  "string:phase_follicular_desc", "phase_follicular_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6357, 93),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6501, 85)
  ),
) }

/**
 * Follows phase_follicular: zh 6451 + 36 + 1 = 6488, default 6587 + 40 + 1 = 6628.
 */
private val phase_in_daysResource: StringResource by lazy { StringResource(
  "string:phase_in_days", "phase_in_days",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6488, 37),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6628, 37)
  ),
) }

/**
 * Follows phase_luteal_desc rather than phase_in_days: zh 6526 + 89 + 1 = 6616, default 6666 + 81
 * + 1 = 6748.
 */
private val phase_lutealResource: StringResource by lazy { StringResource(
  "string:phase_luteal", "phase_luteal",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6616, 32),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6748, 28)
  ),
) }

/**
 * Picks up right after phase_in_days: zh 6488 + 37 + 1 = 6526, default 6628 + 37 + 1 = 6666.
 */
private val phase_luteal_descResource: StringResource by lazy { StringResource(
  "string:phase_luteal_desc", "phase_luteal_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6526, 89),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6666, 81)
  ),
) }

/**
 * Follows phase_menstrual_desc in both files: zh 6649 + 84 + 1 = 6734, default 6777 + 84 + 1 =
 * 6862.
 */
private val phase_menstrualResource: StringResource by lazy { StringResource(
  "string:phase_menstrual", "phase_menstrual",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6734, 31),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6862, 35)
  ),
) }

/**
 * Both languages store 84 bytes here, yet the offsets differ (6649 against 6777) because earlier
 * entries have different sizes in each file. Equal sizes never mean equal offsets.
 */
private val phase_menstrual_descResource: StringResource by lazy { StringResource(
  "string:phase_menstrual_desc", "phase_menstrual_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6649, 84),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6777, 84)
  ),
) }

/**
 * Together with unit_days, this key has the smallest slices in the file, 25 zh and 21 default
 * bytes. Its zh offset is 6734 + 31 + 1 = 6766.
 */
private val phase_nowResource: StringResource by lazy { StringResource(
  "string:phase_now", "phase_now",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6766, 25),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6898, 21)
  ),
) }

/**
 * Again the _desc key is stored first: zh 6792 + 76 + 1 = 6869, default 6920 + 80 + 1 = 7001.
 */
private val phase_ovulationResource: StringResource by lazy { StringResource(
  "string:phase_ovulation", "phase_ovulation",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6869, 35),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7001, 35)
  ),
) }

private val phase_ovulation_descResource: StringResource by lazy { StringResource(
  "string:phase_ovulation_desc", "phase_ovulation_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6792, 76),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6920, 80)
  ),
) }

/**
 * From here the record_ keys sit in declaration order in both files. zh 6869 + 35 + 1 = 6905 and
 * default 7001 + 35 + 1 = 7037 continue from phase_ovulation.
 */
private val record_date_titleResource: StringResource by lazy { StringResource(
  "string:record_date_title", "record_date_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6905, 53),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7037, 45)
  ),
) }

private val record_dialog_titleResource: StringResource by lazy { StringResource(
  "string:record_dialog_title", "record_dialog_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 6959, 43),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7083, 39)
  ),
) }

private val record_end_dateResource: StringResource by lazy { StringResource(
  "string:record_end_date", "record_end_date",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7003, 47),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7123, 43)
  ),
) }

/**
 * The default text is 4 bytes longer (49 against 45), so the distance between the two files'
 * offsets grows from 7167 - 7051 = 116 here to 7217 - 7097 = 120 at record_mood.
 */
private val record_flow_intensityResource: StringResource by lazy { StringResource(
  "string:record_flow_intensity", "record_flow_intensity",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7051, 45),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7167, 49)
  ),
) }

private val record_moodResource: StringResource by lazy { StringResource(
  "string:record_mood", "record_mood",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7097, 35),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7217, 35)
  ),
) }

/**
 * The zh text spans 7133 to 7193 and the default text spans 7253 to 7309. record_save_btn begins
 * one byte later in each file, at 7195 and 7311.
 */
private val record_notes_hintResource: StringResource by lazy { StringResource(
  "string:record_notes_hint", "record_notes_hint",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7133, 61),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7253, 57)
  ),
) }

private val record_save_btnResource: StringResource by lazy { StringResource(
  "string:record_save_btn", "record_save_btn",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7195, 39),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7311, 39)
  ),
) }

/**
 * The default slice is 12 bytes longer (55 against 43). That is why record_start_date's offsets,
 * 7279 and 7407, are 128 apart while this key's are 116 apart.
 */
private val record_save_successResource: StringResource by lazy { StringResource(
  "string:record_save_success", "record_save_success",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7235, 43),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7351, 55)
  ),
) }

private val record_start_dateResource: StringResource by lazy { StringResource(
  "string:record_start_date", "record_start_date",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7279, 49),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7407, 49)
  ),
) }

/**
 * Last record_ key. Its end plus one, zh 7329 + 39 + 1 = 7369 and default 7457 + 35 + 1 = 7493, is
 * where settings_about_motto begins, not settings_about.
 */
private val record_symptomsResource: StringResource by lazy { StringResource(
  "string:record_symptoms", "record_symptoms",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7329, 39),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7457, 35)
  ),
) }

/**
 * settings_about is stored after settings_about_motto and settings_about_org in both files: zh
 * 7514 + 38 + 1 = 7553, default 7626 + 38 + 1 = 7665.
 */
private val settings_aboutResource: StringResource by lazy { StringResource(
  "string:settings_about", "settings_about",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7553, 38),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7665, 34)
  ),
) }

/**
 * One of the longer entries, 144 zh and 132 default bytes, and the first settings_ key in both
 * files.
 */
private val settings_about_mottoResource: StringResource by lazy { StringResource(
  "string:settings_about_motto", "settings_about_motto",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7369, 144),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7493, 132)
  ),
) }

/**
 * zh 7369 + 144 + 1 = 7514, default 7493 + 132 + 1 = 7626.
 */
private val settings_about_orgResource: StringResource by lazy { StringResource(
  "string:settings_about_org", "settings_about_org",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7514, 38),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7626, 38)
  ),
) }

/**
 * The default text is the longer one here, 147 bytes against 131. It starts at 7700 = 7665 + 34 +
 * 1, right after settings_about.
 */
private val settings_clear_bodyResource: StringResource by lazy { StringResource(
  "string:settings_clear_body", "settings_clear_body",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7592, 131),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7700, 147)
  ),
) }

/**
 * Stored after settings_clear_data_value in both files: zh 7724 + 49 + 1 = 7774, default 7848 + 49
 * + 1 = 7898.
 */
private val settings_clear_dataResource: StringResource by lazy { StringResource(
  "string:settings_clear_data", "settings_clear_data",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7774, 51),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7898, 47)
  ),
) }

private val settings_clear_data_valueResource: StringResource by lazy { StringResource(
  "string:settings_clear_data_value", "settings_clear_data_value",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7724, 49),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7848, 49)
  ),
) }

/**
 * zh 7774 + 51 + 1 = 7826 and default 7898 + 47 + 1 = 7946 put this key after settings_clear_data,
 * not next to settings_clear_body.
 */
private val settings_clear_titleResource: StringResource by lazy { StringResource(
  "string:settings_clear_title", "settings_clear_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7826, 44),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7946, 48)
  ),
) }

private val settings_cycle_lengthResource: StringResource by lazy { StringResource(
  "string:settings_cycle_length", "settings_cycle_length",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7871, 45),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7995, 45)
  ),
) }

private val settings_display_modeResource: StringResource by lazy { StringResource(
  "string:settings_display_mode", "settings_display_mode",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7917, 45),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8041, 45)
  ),
) }

/**
 * Follows settings_export_value: zh 7963 + 49 + 1 = 8013, default 8087 + 57 + 1 = 8145.
 */
private val settings_exportResource: StringResource by lazy { StringResource(
  "string:settings_export", "settings_export",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8013, 39),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8145, 43)
  ),
) }

private val settings_export_valueResource: StringResource by lazy { StringResource(
  "string:settings_export_value", "settings_export_value",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 7963, 49),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8087, 57)
  ),
) }

/**
 * The settings_health_ keys begin here. zh 8013 + 39 + 1 = 8053 and default 8145 + 43 + 1 = 8189
 * continue from settings_export.
 */
private val settings_health_dataResource: StringResource by lazy { StringResource(
  "string:settings_health_data", "settings_health_data",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8053, 44),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8189, 44)
  ),
) }

private val settings_health_last_syncResource: StringResource by lazy { StringResource(
  "string:settings_health_last_sync", "settings_health_last_sync",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8098, 61),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8234, 57)
  ),
) }

private val settings_health_never_syncedResource: StringResource by lazy { StringResource(
  "string:settings_health_never_synced", "settings_health_never_synced",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8160, 52),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8292, 52)
  ),
) }

/**
 * The default text is 90 bytes against 86 zh. Both slices start one byte after
 * settings_health_never_synced ends: 8160 + 52 + 1 = 8213 and 8292 + 52 + 1 = 8345.
 */
private val settings_health_not_authorizedResource: StringResource by lazy { StringResource(
  "string:settings_health_not_authorized", "settings_health_not_authorized",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8213, 86),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8345, 90)
  ),
) }

/**
 * This key has the widest language gap in its group, 97 default bytes against 77 zh, which moves
 * the default file 20 bytes further ahead for every later key.
 */
private val settings_health_not_availableResource: StringResource by lazy { StringResource(
  "string:settings_health_not_available", "settings_health_not_available",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8300, 77),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8436, 97)
  ),
) }

/**
 * Stored last among the sync keys, after sync_desc, sync_now and syncing: zh 8537 + 47 + 1 = 8585,
 * default 8701 + 47 + 1 = 8749.
 */
private val settings_health_syncResource: StringResource by lazy { StringResource(
  "string:settings_health_sync", "settings_health_sync",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8585, 52),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8749, 52)
  ),
) }

/**
 * Begins right after settings_health_not_available in both files: zh 8300 + 77 + 1 = 8378, default
 * 8436 + 97 + 1 = 8534.
 */
private val settings_health_sync_descResource: StringResource by lazy { StringResource(
  "string:settings_health_sync_desc", "settings_health_sync_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8378, 109),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8534, 121)
  ),
) }

private val settings_health_sync_nowResource: StringResource by lazy { StringResource(
  "string:settings_health_sync_now", "settings_health_sync_now",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8488, 48),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8656, 44)
  ),
) }

private val settings_health_syncingResource: StringResource by lazy { StringResource(
  "string:settings_health_syncing", "settings_health_syncing",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8537, 47),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8701, 47)
  ),
) }

/**
 * Continues after settings_health_sync: zh 8585 + 52 + 1 = 8638, default 8749 + 52 + 1 = 8802.
 */
private val settings_languageResource: StringResource by lazy { StringResource(
  "string:settings_language", "settings_language",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8638, 33),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8802, 37)
  ),
) }

private val settings_made_byResource: StringResource by lazy { StringResource(
  "string:settings_made_by", "settings_made_by",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8672, 52),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8840, 48)
  ),
) }

private val settings_mode_darkResource: StringResource by lazy { StringResource(
  "string:settings_mode_dark", "settings_mode_dark",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8725, 34),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8889, 34)
  ),
) }

private val settings_mode_lightResource: StringResource by lazy { StringResource(
  "string:settings_mode_light", "settings_mode_light",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8760, 35),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8924, 35)
  ),
) }

/**
 * The zh text is 44 bytes and the default 36. settings_notifications_value starts right after it,
 * at 8796 + 44 + 1 = 8841 in zh and 8960 + 36 + 1 = 8997 in default.
 */
private val settings_mode_systemResource: StringResource by lazy { StringResource(
  "string:settings_mode_system", "settings_mode_system",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8796, 44),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8960, 36)
  ),
) }

/**
 * As with the other _value pairs, settings_notifications_value precedes this key: zh 8841 + 52 + 1
 * = 8894, default 8997 + 48 + 1 = 9046.
 */
private val settings_notificationsResource: StringResource by lazy { StringResource(
  "string:settings_notifications", "settings_notifications",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8894, 38),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9046, 50)
  ),
) }

private val settings_notifications_valueResource: StringResource by lazy { StringResource(
  "string:settings_notifications_value", "settings_notifications_value",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8841, 52),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8997, 48)
  ),
) }

/**
 * zh 8894 + 38 + 1 = 8933, default 9046 + 50 + 1 = 9097.
 */
private val settings_period_durationResource: StringResource by lazy { StringResource(
  "string:settings_period_duration", "settings_period_duration",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8933, 56),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9097, 52)
  ),
) }

private val settings_reviewResource: StringResource by lazy { StringResource(
  "string:settings_review", "settings_review",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 8990, 47),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9150, 43)
  ),
) }

/**
 * Follows settings_review in both files: zh 8990 + 47 + 1 = 9038, default 9150 + 43 + 1 = 9194.
 */
private val settings_titleResource: StringResource by lazy { StringResource(
  "string:settings_title", "settings_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9038, 30),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9194, 34)
  ),
) }

private val start_period_hintResource: StringResource by lazy { StringResource(
  "string:start_period_hint", "start_period_hint",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9069, 57),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9229, 53)
  ),
) }

private val start_period_questionResource: StringResource by lazy { StringResource(
  "string:start_period_question", "start_period_question",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9127, 61),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9283, 53)
  ),
) }

/**
 * The sizes are 75 zh and 67 default bytes. The key starts after start_period_question, at 9127 +
 * 61 + 1 = 9189 in zh and 9283 + 53 + 1 = 9337 in default.
 */
private val stats_avg_section_titleResource: StringResource by lazy { StringResource(
  "string:stats_avg_section_title", "stats_avg_section_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9189, 75),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9337, 67)
  ),
) }

private val stats_chart_titleResource: StringResource by lazy { StringResource(
  "string:stats_chart_title", "stats_chart_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9265, 45),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9405, 41)
  ),
) }

private val stats_cycle_daysResource: StringResource by lazy { StringResource(
  "string:stats_cycle_days", "stats_cycle_days",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9311, 40),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9447, 40)
  ),
) }

/**
 * The sizes are 95 zh and 91 default bytes, so stats_history_title starts at 9352 + 95 + 1 = 9448
 * and 9488 + 91 + 1 = 9580.
 */
private val stats_empty_messageResource: StringResource by lazy { StringResource(
  "string:stats_empty_message", "stats_empty_message",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9352, 95),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9488, 91)
  ),
) }

private val stats_history_titleResource: StringResource by lazy { StringResource(
  "string:stats_history_title", "stats_history_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9448, 43),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9580, 47)
  ),
) }

private val stats_legend_actualResource: StringResource by lazy { StringResource(
  "string:stats_legend_actual", "stats_legend_actual",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9492, 47),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9628, 43)
  ),
) }

private val stats_legend_predictedResource: StringResource by lazy { StringResource(
  "string:stats_legend_predicted", "stats_legend_predicted",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9540, 50),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9672, 50)
  ),
) }

private val stats_period_daysResource: StringResource by lazy { StringResource(
  "string:stats_period_days", "stats_period_days",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9591, 41),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9723, 41)
  ),
) }

/**
 * The symptom_ keys keep declaration order in both files. This one starts after stats_period_days,
 * at 9591 + 41 + 1 = 9633 in zh and 9723 + 41 + 1 = 9765 in default.
 */
private val symptom_back_painResource: StringResource by lazy { StringResource(
  "string:symptom_back_pain", "symptom_back_pain",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9633, 33),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9765, 37)
  ),
) }

private val symptom_breast_painResource: StringResource by lazy { StringResource(
  "string:symptom_breast_pain", "symptom_breast_pain",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9667, 43),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9803, 43)
  ),
) }

private val symptom_crampsResource: StringResource by lazy { StringResource(
  "string:symptom_cramps", "symptom_cramps",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9711, 30),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9847, 30)
  ),
) }

/**
 * The default text is 4 bytes longer (35 against 31), so the offset distance widens from 136 here
 * (9878 - 9742) to 140 at symptom_headache (9914 - 9774).
 */
private val symptom_fatigueResource: StringResource by lazy { StringResource(
  "string:symptom_fatigue", "symptom_fatigue",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9742, 31),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9878, 35)
  ),
) }

private val symptom_headacheResource: StringResource by lazy { StringResource(
  "string:symptom_headache", "symptom_headache",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9774, 32),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9914, 36)
  ),
) }

/**
 * Last slice in both files: zh bytes 9807 to 9827 and default bytes 9951 to 9975. Under the
 * one-byte spacing, a following slice would start at 9829 and 9977.
 */
private val unit_daysResource: StringResource by lazy { StringResource(
  "string:unit_days", "unit_days",
  setOf(
    ResourceItem(setOf(LanguageQualifier("zh")), "${MD}values-zh/strings.commonMain.cvr", 9807, 21),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9951, 25)
  ),
) }

/**
 * Each public property below only returns its private lazy value. The first read builds the
 * StringResource and later reads return that same object. Renaming a property changes the name
 * callers use, but not the key or id strings the library resolves.
 */
public val Res.string.onboarding_save: StringResource
  get() = onboarding_saveResource

public val Res.string.onboarding_select_end: StringResource
  get() = onboarding_select_endResource

public val Res.string.onboarding_select_period_range: StringResource
  get() = onboarding_select_period_rangeResource

public val Res.string.onboarding_welcome: StringResource
  get() = onboarding_welcomeResource

public val Res.string.onboarding_when_end: StringResource
  get() = onboarding_when_endResource

public val Res.string.onboarding_when_last_start: StringResource
  get() = onboarding_when_last_startResource

public val Res.string.phase_follicular: StringResource
  get() = phase_follicularResource

public val Res.string.phase_follicular_desc: StringResource
  get() = phase_follicular_descResource

public val Res.string.phase_in_days: StringResource
  get() = phase_in_daysResource

public val Res.string.phase_luteal: StringResource
  get() = phase_lutealResource

public val Res.string.phase_luteal_desc: StringResource
  get() = phase_luteal_descResource

public val Res.string.phase_menstrual: StringResource
  get() = phase_menstrualResource

public val Res.string.phase_menstrual_desc: StringResource
  get() = phase_menstrual_descResource

public val Res.string.phase_now: StringResource
  get() = phase_nowResource

public val Res.string.phase_ovulation: StringResource
  get() = phase_ovulationResource

public val Res.string.phase_ovulation_desc: StringResource
  get() = phase_ovulation_descResource

public val Res.string.record_date_title: StringResource
  get() = record_date_titleResource

public val Res.string.record_dialog_title: StringResource
  get() = record_dialog_titleResource

public val Res.string.record_end_date: StringResource
  get() = record_end_dateResource

public val Res.string.record_flow_intensity: StringResource
  get() = record_flow_intensityResource

public val Res.string.record_mood: StringResource
  get() = record_moodResource

public val Res.string.record_notes_hint: StringResource
  get() = record_notes_hintResource

public val Res.string.record_save_btn: StringResource
  get() = record_save_btnResource

public val Res.string.record_save_success: StringResource
  get() = record_save_successResource

public val Res.string.record_start_date: StringResource
  get() = record_start_dateResource

public val Res.string.record_symptoms: StringResource
  get() = record_symptomsResource

/**
 * The property name, the private val's prefix, the id after "string:" and the collector's map key
 * must all spell settings_about identically for these pieces to line up.
 */
public val Res.string.settings_about: StringResource
  get() = settings_aboutResource

public val Res.string.settings_about_motto: StringResource
  get() = settings_about_mottoResource

public val Res.string.settings_about_org: StringResource
  get() = settings_about_orgResource

public val Res.string.settings_clear_body: StringResource
  get() = settings_clear_bodyResource

public val Res.string.settings_clear_data: StringResource
  get() = settings_clear_dataResource

public val Res.string.settings_clear_data_value: StringResource
  get() = settings_clear_data_valueResource

public val Res.string.settings_clear_title: StringResource
  get() = settings_clear_titleResource

public val Res.string.settings_cycle_length: StringResource
  get() = settings_cycle_lengthResource

public val Res.string.settings_display_mode: StringResource
  get() = settings_display_modeResource

public val Res.string.settings_export: StringResource
  get() = settings_exportResource

public val Res.string.settings_export_value: StringResource
  get() = settings_export_valueResource

public val Res.string.settings_health_data: StringResource
  get() = settings_health_dataResource

public val Res.string.settings_health_last_sync: StringResource
  get() = settings_health_last_syncResource

public val Res.string.settings_health_never_synced: StringResource
  get() = settings_health_never_syncedResource

public val Res.string.settings_health_not_authorized: StringResource
  get() = settings_health_not_authorizedResource

public val Res.string.settings_health_not_available: StringResource
  get() = settings_health_not_availableResource

public val Res.string.settings_health_sync: StringResource
  get() = settings_health_syncResource

public val Res.string.settings_health_sync_desc: StringResource
  get() = settings_health_sync_descResource

public val Res.string.settings_health_sync_now: StringResource
  get() = settings_health_sync_nowResource

public val Res.string.settings_health_syncing: StringResource
  get() = settings_health_syncingResource

public val Res.string.settings_language: StringResource
  get() = settings_languageResource

public val Res.string.settings_made_by: StringResource
  get() = settings_made_byResource

public val Res.string.settings_mode_dark: StringResource
  get() = settings_mode_darkResource

public val Res.string.settings_mode_light: StringResource
  get() = settings_mode_lightResource

public val Res.string.settings_mode_system: StringResource
  get() = settings_mode_systemResource

public val Res.string.settings_notifications: StringResource
  get() = settings_notificationsResource

public val Res.string.settings_notifications_value: StringResource
  get() = settings_notifications_valueResource

public val Res.string.settings_period_duration: StringResource
  get() = settings_period_durationResource

public val Res.string.settings_review: StringResource
  get() = settings_reviewResource

public val Res.string.settings_title: StringResource
  get() = settings_titleResource

public val Res.string.start_period_hint: StringResource
  get() = start_period_hintResource

public val Res.string.start_period_question: StringResource
  get() = start_period_questionResource

public val Res.string.stats_avg_section_title: StringResource
  get() = stats_avg_section_titleResource

public val Res.string.stats_chart_title: StringResource
  get() = stats_chart_titleResource

public val Res.string.stats_cycle_days: StringResource
  get() = stats_cycle_daysResource

public val Res.string.stats_empty_message: StringResource
  get() = stats_empty_messageResource

public val Res.string.stats_history_title: StringResource
  get() = stats_history_titleResource

public val Res.string.stats_legend_actual: StringResource
  get() = stats_legend_actualResource

public val Res.string.stats_legend_predicted: StringResource
  get() = stats_legend_predictedResource

public val Res.string.stats_period_days: StringResource
  get() = stats_period_daysResource

public val Res.string.symptom_back_pain: StringResource
  get() = symptom_back_painResource

public val Res.string.symptom_breast_pain: StringResource
  get() = symptom_breast_painResource

public val Res.string.symptom_cramps: StringResource
  get() = symptom_crampsResource

public val Res.string.symptom_fatigue: StringResource
  get() = symptom_fatigueResource

public val Res.string.symptom_headache: StringResource
  get() = symptom_headacheResource

/**
 * Last of the 72 properties. Extension properties cannot have backing fields, so each read goes
 * through the lazy delegate of its private val.
 */
public val Res.string.unit_days: StringResource
  get() = unit_daysResource

@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each map key must equal the second StringResource argument of the matching private val. A typo
  // would file the resource under a different name from its own key.
  map.put("onboarding_save", Res.string.onboarding_save)
  map.put("onboarding_select_end", Res.string.onboarding_select_end)
  map.put("onboarding_select_period_range", Res.string.onboarding_select_period_range)
  map.put("onboarding_welcome", Res.string.onboarding_welcome)
  map.put("onboarding_when_end", Res.string.onboarding_when_end)
  map.put("onboarding_when_last_start", Res.string.onboarding_when_last_start)
  // Entries are put in declaration order, which differs from the order of slices in the .cvr
  // files. Only a map that keeps insertion order will preserve this order.
  map.put("phase_follicular", Res.string.phase_follicular)
  map.put("phase_follicular_desc", Res.string.phase_follicular_desc)
  map.put("phase_in_days", Res.string.phase_in_days)
  map.put("phase_luteal", Res.string.phase_luteal)
  map.put("phase_luteal_desc", Res.string.phase_luteal_desc)
  map.put("phase_menstrual", Res.string.phase_menstrual)
  map.put("phase_menstrual_desc", Res.string.phase_menstrual_desc)
  map.put("phase_now", Res.string.phase_now)
  map.put("phase_ovulation", Res.string.phase_ovulation)
  map.put("phase_ovulation_desc", Res.string.phase_ovulation_desc)
  map.put("record_date_title", Res.string.record_date_title)
  map.put("record_dialog_title", Res.string.record_dialog_title)
  map.put("record_end_date", Res.string.record_end_date)
  map.put("record_flow_intensity", Res.string.record_flow_intensity)
  map.put("record_mood", Res.string.record_mood)
  map.put("record_notes_hint", Res.string.record_notes_hint)
  map.put("record_save_btn", Res.string.record_save_btn)
  map.put("record_save_success", Res.string.record_save_success)
  map.put("record_start_date", Res.string.record_start_date)
  map.put("record_symptoms", Res.string.record_symptoms)
  // The value put returns is discarded, so an entry already in the map under the same name is
  // silently replaced. Calling this function twice leaves one entry per name.
  map.put("settings_about", Res.string.settings_about)
  map.put("settings_about_motto", Res.string.settings_about_motto)
  map.put("settings_about_org", Res.string.settings_about_org)
  map.put("settings_clear_body", Res.string.settings_clear_body)
  map.put("settings_clear_data", Res.string.settings_clear_data)
  map.put("settings_clear_data_value", Res.string.settings_clear_data_value)
  map.put("settings_clear_title", Res.string.settings_clear_title)
  map.put("settings_cycle_length", Res.string.settings_cycle_length)
  map.put("settings_display_mode", Res.string.settings_display_mode)
  map.put("settings_export", Res.string.settings_export)
  map.put("settings_export_value", Res.string.settings_export_value)
  map.put("settings_health_data", Res.string.settings_health_data)
  map.put("settings_health_last_sync", Res.string.settings_health_last_sync)
  map.put("settings_health_never_synced", Res.string.settings_health_never_synced)
  map.put("settings_health_not_authorized", Res.string.settings_health_not_authorized)
  map.put("settings_health_not_available", Res.string.settings_health_not_available)
  map.put("settings_health_sync", Res.string.settings_health_sync)
  map.put("settings_health_sync_desc", Res.string.settings_health_sync_desc)
  map.put("settings_health_sync_now", Res.string.settings_health_sync_now)
  map.put("settings_health_syncing", Res.string.settings_health_syncing)
  map.put("settings_language", Res.string.settings_language)
  map.put("settings_made_by", Res.string.settings_made_by)
  map.put("settings_mode_dark", Res.string.settings_mode_dark)
  map.put("settings_mode_light", Res.string.settings_mode_light)
  map.put("settings_mode_system", Res.string.settings_mode_system)
  map.put("settings_notifications", Res.string.settings_notifications)
  map.put("settings_notifications_value", Res.string.settings_notifications_value)
  map.put("settings_period_duration", Res.string.settings_period_duration)
  map.put("settings_review", Res.string.settings_review)
  map.put("settings_title", Res.string.settings_title)
  map.put("start_period_hint", Res.string.start_period_hint)
  map.put("start_period_question", Res.string.start_period_question)
  map.put("stats_avg_section_title", Res.string.stats_avg_section_title)
  map.put("stats_chart_title", Res.string.stats_chart_title)
  map.put("stats_cycle_days", Res.string.stats_cycle_days)
  map.put("stats_empty_message", Res.string.stats_empty_message)
  map.put("stats_history_title", Res.string.stats_history_title)
  map.put("stats_legend_actual", Res.string.stats_legend_actual)
  map.put("stats_legend_predicted", Res.string.stats_legend_predicted)
  map.put("stats_period_days", Res.string.stats_period_days)
  map.put("symptom_back_pain", Res.string.symptom_back_pain)
  map.put("symptom_breast_pain", Res.string.symptom_breast_pain)
  map.put("symptom_cramps", Res.string.symptom_cramps)
  map.put("symptom_fatigue", Res.string.symptom_fatigue)
  map.put("symptom_headache", Res.string.symptom_headache)
  // Last of the 72 puts. A key declared above without a matching put here is still reachable
  // through its Res.string property but is absent from the collected map.
  map.put("unit_days", Res.string.unit_days)
}
