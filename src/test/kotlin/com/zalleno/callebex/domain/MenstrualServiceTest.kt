/*
 * These are JVM tests of MenstrualService and CyclePhaseInfo, run on a real Preferences DataStore
 * kept in a temporary directory. Each openStore call registers its scope's Job, and the @After
 * method cancels every Job and deletes the directory. Most dates are counted back from today; the
 * phase test uses fixed 2025 dates and builds CycleState by hand without the store. The onboarding
 * test cancels its store and opens a new one on the same file, to show that the data survives
 * reopening.
 */
package com.zalleno.callebex.domain

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.zalleno.callebex.domain.menstrual.CyclePhase
import com.zalleno.callebex.domain.menstrual.CyclePhaseInfo
import com.zalleno.callebex.domain.menstrual.CycleState
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.menstrual.PredictedCycle
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.infrastructure.persistence.DataStoreRecordsRepository
import com.zalleno.callebex.ui.pages.onboarding.backfillOnboardingPeriod
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import okio.Path.Companion.toPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Clock

class MenstrualServiceTest {
    /**
     * JUnit 4 creates a new instance for each test, so every test gets its own directory and an
     * empty store.
     */
    private val dir: File = Files.createTempDirectory("callebex").toFile()
    private val jobs = mutableListOf<Job>()
    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())

    private fun openStore(): DataStore<Preferences> {
        // The Job is kept so the store's scope can be cancelled, both in close and before the file
        // is reopened.
        val job = Job().also { jobs += it }
        return PreferenceDataStoreFactory.createWithPath(
            scope = CoroutineScope(Dispatchers.IO + job),
            produceFile = { dir.resolve("test.preferences_pb").absolutePath.toPath() },
        )
    }

    /**
     * The store is opened when the instance is created, and the service writes through it.
     */
    private val store = openStore()
    private val service = MenstrualService(DataStoreRecordsRepository(store))

    @After
    fun close() = runBlocking {
        jobs.forEach { it.cancelAndJoin() }
        dir.deleteRecursively()
        // deleteRecursively returns a Boolean, so this line makes runBlocking return Unit, and
        // JUnit requires test and @After methods to return void.
        Unit
    }

    private fun daysAgo(n: Int) = today.minus(n, DateTimeUnit.DAY)

    /**
     * Each record's id is its start date and its timestamps are zero, so these records exist only
     * in memory and never touch the store.
     */
    private fun record(start: LocalDate, end: LocalDate?) =
        MenstrualRecord(id = start.toString(), startDate = start, endDate = end, createdAt = 0, updatedAt = 0)

    @Test
    fun predictionsStepFromTheLatestStartAndALatePeriodIsDue() = runBlocking {
        service.backfillPeriod(daysAgo(70), daysAgo(66))
        service.backfillPeriod(daysAgo(40), daysAgo(36))
        val state = service.getCycleState(cycleLength = 28, periodDuration = 4)
        assertFalse(state.inPeriod)
        // Predictions step forward from the latest start. For example, 40 days ago + 28 gives 12
        // days ago, and with periodDuration 4 the predicted end is 3 days later, 9 days ago.
        assertEquals(PredictedCycle(daysAgo(12), daysAgo(9)), state.predictions.first())
        assertEquals(daysAgo(12).plus(28, DateTimeUnit.DAY), state.predictions[1].predictedStart)
        // The first prediction has passed with no record: the last record's cycle goes on.
        val info = service.getPhaseInfo(state, 28)!!
        // Day 41 is 40 days after the start 40 days ago, counting the start as day 1. The next
        // period is counted from the overdue prediction, 12 days ago, which gives −12.
        assertEquals(41, info.dayInCycle)
        assertEquals(-12, info.daysUntilNextPeriod)

        service.recordPeriodStart(daysAgo(1))
        val now = service.getCycleState(28, 4)
        assertTrue(now.inPeriod)
        assertEquals(daysAgo(1), now.currentRecord!!.startDate)
        // A start yesterday makes today day 2 of a new cycle that has no end yet.
        assertEquals(2, service.getPhaseInfo(now, 28)!!.dayInCycle)
    }

    @Test
    fun phasesAndOvulationPeakFollowTheNextStart() {
        // The gap from January 1 to January 29 is 28 days, so the record that follows decides the
        // cycle length.
        val first = record(LocalDate(2025, 1, 1), LocalDate(2025, 1, 5))
        val second = record(LocalDate(2025, 1, 29), LocalDate(2025, 2, 2))
        fun phase(date: LocalDate, state: CycleState) = CyclePhaseInfo.getPhaseInfo(date, state, 30)?.phase

        // Followed by another record: the cycle is 28 days and ovulation peaks on January 15.
        val byRecord = CycleState(listOf(first, second), emptyList(), null, false)
        // The peak is the next start minus 14 days: January 29 gives January 15.
        assertEquals(LocalDate(2025, 1, 15), service.getMenstrualCycle(first, byRecord.records, byRecord.predictions, 30).ovulationPeakDate)
        // These days are the edges of each phase. The period lasts to January 5, follicular runs
        // to day 12, ovulation covers peak ± 2 (13 to 17), and luteal lasts until the next start.
        val expected = mapOf(
            5 to CyclePhase.MENSTRUAL, 6 to CyclePhase.FOLLICULAR, 12 to CyclePhase.FOLLICULAR,
            13 to CyclePhase.OVULATION, 17 to CyclePhase.OVULATION, 18 to CyclePhase.LUTEAL, 28 to CyclePhase.LUTEAL,
        )
        expected.forEach { (day, phase) -> assertEquals("Jan $day", phase, phase(LocalDate(2025, 1, day), byRecord)) }
        val lastDay = CyclePhaseInfo.getPhaseInfo(LocalDate(2025, 1, 28), byRecord, 30)!!
        // The cycle length of 28 comes from the gap, not the 30 passed in. The period length is 5
        // (January 1 to 5, inclusive), and one day is left before January 29.
        assertEquals(listOf(28, 28, 5, 1), listOf(lastDay.dayInCycle, lastDay.cycleLength, lastDay.periodLength, lastDay.daysUntilNextPeriod))
        assertEquals(CyclePhase.MENSTRUAL, phase(LocalDate(2025, 1, 29), byRecord))

        // Followed by a prediction 32 days on: the peak moves with it.
        val byPrediction = CycleState(listOf(first), listOf(PredictedCycle(LocalDate(2025, 2, 2), LocalDate(2025, 2, 6))), null, false)
        // The prediction on February 2, minus 14 days, puts the peak on January 19.
        assertEquals(LocalDate(2025, 1, 19), service.getMenstrualCycle(first, byPrediction.records, byPrediction.predictions, 30).ovulationPeakDate)
        // The ovulation window is now January 17 to 21, so January 16 is still follicular.
        assertEquals(CyclePhase.FOLLICULAR, phase(LocalDate(2025, 1, 16), byPrediction))

        // Followed by nothing: the cycle length given decides.
        val alone = CycleState(listOf(first), emptyList(), null, false)
        // With no next start, the next start is January 1 + 30 = January 31, and the peak is 14
        // days before it.
        assertEquals(LocalDate(2025, 1, 17), service.getMenstrualCycle(first, alone.records, alone.predictions, 30).ovulationPeakDate)
        assertEquals(30, CyclePhaseInfo.getPhaseInfo(LocalDate(2025, 1, 2), alone, 30)!!.cycleLength)
        // A date before the first record has no cycle, so the result is null.
        assertNull(CyclePhaseInfo.getPhaseInfo(LocalDate(2024, 12, 31), alone, 30))
    }

    @Test
    fun editingOneBoundKeepsTheOtherAndDeletingKeepsTheRecordFlagged() = runBlocking {
        val kept = service.backfillPeriod(daysAgo(40), daysAgo(36))
        val ongoing = service.addRecord(daysAgo(2))
        // A null bound means "keep the current one": only the end moves, from 36 to 35 days ago.
        service.editRecordDates(kept.id, startDate = null, endDate = daysAgo(35))
        service.editRecordDates(ongoing.id, startDate = daysAgo(3), endDate = null)
        val records = service.getRecords()
        assertEquals(listOf(daysAgo(40) to daysAgo(35), daysAgo(3) to null), records.map { it.startDate to it.endDate })
        // Setting an end date confirms it. The ongoing record has no end, so its end stays
        // unconfirmed.
        assertEquals(listOf(true, false), records.map { it.endConfirmed })

        service.deleteRecord(records.last())
        // Cycle state leaves out deleted records, but the repository still returns them, flagged.
        assertEquals(listOf(kept.id), service.getCycleState(28, 5).records.map { it.id })
        val stored = DataStoreRecordsRepository(store).getAll().single { it.id == ongoing.id }
        assertTrue(stored.isDeleted)
    }

    @Test
    fun onboardingBackfillsSixPeriodsAndBothSettingsThatANewDataStoreReadsBack() = runBlocking {
        val settings = SettingsRepository(store)
        val step = mutableIntStateOf(2)
        // The arguments are a period from 10 to 6 days ago, a 30-day cycle, a 4-day period, and
        // the onboarding step, which the call advances from 2 to 3.
        backfillOnboardingPeriod(
            service, settings,
            mutableStateOf(daysAgo(10)), mutableStateOf(daysAgo(6)),
            mutableIntStateOf(30), mutableIntStateOf(4), step,
        )
        assertEquals(3, step.intValue)
        // DataStore allows only one active instance per file, so the first store's scope is
        // cancelled before the file is opened again.
        jobs.forEach { it.cancelAndJoin() }

        val reopened = openStore()
        val records = MenstrualService(DataStoreRecordsRepository(reopened)).getRecords()
        assertEquals(6, records.size)
        // Five earlier periods are backfilled at 30-day steps: 10 + 5 × 30 = 160 days ago. Each
        // lasts the 4-day duration, so the first ends 3 days after its start.
        assertEquals(daysAgo(160) to daysAgo(157), records.first().startDate to records.first().endDate)
        // The newest record keeps the start and end entered during onboarding.
        assertEquals(daysAgo(10) to daysAgo(6), records.last().startDate to records.last().endDate)
        val reread = SettingsRepository(reopened)
        assertEquals(30 to 4, reread.cycleLength.first() to reread.periodDuration.first())
    }
}
