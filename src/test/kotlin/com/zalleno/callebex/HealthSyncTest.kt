/*
 * Tests HealthSyncManager, which copies finished periods from the records DataStore into a health
 * store. One DataStore file backs MenstrualService, the manager's records and SettingsRepository.
 * One StandInHealthManager instance backs both the manager's HealthService and readBack, so what a
 * sync writes can be read back. The tests expect each finished period to be written once, nothing
 * while sync is off, and a last-sync time only after a sync while on.
 */
package com.zalleno.callebex

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.belnonor.kmp.health.StandInHealthManager
import com.zalleno.callebex.domain.health.HealthAuthStatus
import com.zalleno.callebex.domain.health.HealthService
import com.zalleno.callebex.domain.health.HealthSyncManager
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.infrastructure.persistence.DataStoreRecordsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import okio.Path.Companion.toPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HealthSyncTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every repository here wraps this one store object, so records added through menstrualService
     * are the ones the manager syncs.
     */
    private val store = PreferenceDataStoreFactory.createWithPath(
        produceFile = { context.filesDir.resolve("health-test.preferences_pb").absolutePath.toPath() },
    )
    private val healthStore = StandInHealthManager()
    private val menstrualService = MenstrualService(DataStoreRecordsRepository(store))
    private val settings = SettingsRepository(store)
    private val manager = HealthSyncManager(HealthService(healthStore), DataStoreRecordsRepository(store), settings)

    /**
     * The 2020 to 2030 window covers every date seeded here.
     */
    private fun readBack() = runBlocking {
        HealthService(healthStore).readPeriods(LocalDate(2020, 1, 1), LocalDate(2030, 1, 1))
    }

    @Test
    fun turningSyncOnAuthorizesAndEachPeriodIsWrittenOnce() = runBlocking {
        val jan = LocalDate(2025, 1, 3)..LocalDate(2025, 1, 7)
        val feb = LocalDate(2025, 2, 1)..LocalDate(2025, 2, 4)
        val mar = LocalDate(2025, 3, 2)..LocalDate(2025, 3, 6)
        menstrualService.backfillPeriod(jan.start, jan.endInclusive)
        menstrualService.backfillPeriod(feb.start, feb.endInclusive)
        // backfillPeriod returns what deleteRecord takes; the deleted 20 to 22 January period must
        // not reach the health store.
        menstrualService.deleteRecord(menstrualService.backfillPeriod(LocalDate(2025, 1, 20), LocalDate(2025, 1, 22)))
        menstrualService.addRecord(LocalDate(2025, 4, 1)) // ongoing: waits until it ends
        assertEquals(HealthAuthStatus.NOT_AUTHORIZED, manager.authStatus())

        // setEnabled returns the authorization status after the change; turning sync on moves it
        // from NOT_AUTHORIZED to AUTHORIZED.
        assertEquals(HealthAuthStatus.AUTHORIZED, manager.setEnabled(true))
        // 2 is January and February: the deleted and the ongoing records are skipped, and the
        // second call finds nothing new.
        assertEquals(2, manager.sync())
        assertEquals(0, manager.sync())
        menstrualService.backfillPeriod(mar.start, mar.endInclusive)
        // Only the March period is new since the last sync.
        assertEquals(1, manager.sync())

        assertEquals(listOf(jan, feb, mar), readBack())
        assertTrue(settings.healthLastSync.first() != null)
    }

    @Test
    fun withSyncOffASyncWritesNothing() = runBlocking {
        menstrualService.backfillPeriod(LocalDate(2025, 1, 3), LocalDate(2025, 1, 7))
        manager.setEnabled(true)
        // Turning sync off still reports AUTHORIZED: the permission stays and only syncing stops.
        assertEquals(HealthAuthStatus.AUTHORIZED, manager.setEnabled(false))

        // A sync while off writes nothing and records no last-sync time.
        assertEquals(0, manager.sync())
        assertEquals(emptyList<Any>(), readBack())
        assertNull(settings.healthLastSync.first())
    }

    @Test
    fun syncNowInSettingsShowsTheLastSyncTime() {
        seedAppData()
        rule.openSettings()
        // The stand-in store lives for the process, so an earlier test may have authorized it.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.waitForText("Never synced")
        rule.onNodeWithText("Sync now").performScrollTo().performClick()
        rule.waitForText("Last synced: ", substring = true)
        val status = rule.onNodeWithText("Last synced: ", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].joinToString()
        // matches needs the whole text to fit, so nothing may follow the minutes; the status
        // doubles as the failure message to show the actual text.
        assertTrue(status, Regex("Last synced: \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}").matches(status))
    }
}
