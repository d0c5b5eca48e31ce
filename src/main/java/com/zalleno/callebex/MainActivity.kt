/*
 * Starts the Android app by opening the preferences DataStore and building the dependency
 * component from it and the platform services, then hands that component to the Compose UI. The
 * notification scheduler's shared activity holder is pointed at this activity in onCreate and
 * cleared in onDestroy. Legacy permission results are passed on to the scheduler after the
 * superclass has handled them.
 */
package com.zalleno.callebex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.zalleno.callebex.di.AppComponent
import com.zalleno.callebex.di.create
import com.zalleno.callebex.domain.export.AndroidReportExportService
import com.zalleno.callebex.notifications.AndroidNotificationScheduler
import com.belnonor.kmp.health.HealthManagerFactory
import okio.Path.Companion.toPath

private const val DATA_STORE_FILE_NAME = "callebex.preferences_pb"

/**
 * A top-level map, so it lives for the whole process rather than one activity, and keyed by
 * absolute file path.
 */
private val dataStores = mutableMapOf<String, DataStore<Preferences>>()

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Set before the component is built, so the scheduler can reach this activity from its
        // first use.
        AndroidNotificationScheduler.currentActivityHolder.set(this)
        // The preferences file sits in app-private storage under filesDir, resolved lazily when
        // first opened. One DataStore per file for the whole process: DataStore refuses a second
        // active instance on the same file, so a recreated activity reuses the first.
        val path = filesDir.resolve(DATA_STORE_FILE_NAME).absolutePath
        val dataStore = dataStores.getOrPut(path) {
            PreferenceDataStoreFactory.createWithPath(
                produceFile = {
                    path.toPath()
                },
            )
        }
        // A new component is built on every onCreate, while the DataStore is reused across
        // recreations.
        val component = AppComponent.create(
            dataStore = dataStore,
            notificationScheduler = AndroidNotificationScheduler(applicationContext),
            reportExportService = AndroidReportExportService(applicationContext),
            healthManager = HealthManagerFactory().createManager(),
        )
        setContent {
            App(component = component)
        }
    }

    override fun onDestroy() {
        // Clears the holder only if it still points at this instance, so a newer activity
        // registered during recreation is not unset by the old one's teardown.
        AndroidNotificationScheduler.currentActivityHolder.compareAndSet(this, null)
        super.onDestroy()
    }

    @Deprecated("Using legacy permission API bridged to NotificationScheduler")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code lets the scheduler match the result to its own request.
        AndroidNotificationScheduler.onPermissionResult(requestCode, grantResults)
    }
}
