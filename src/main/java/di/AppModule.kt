/*
 * Koin module of app-wide objects: each single is built on its first lookup and then shared, each
 * viewModel entry gives every owner its own instance, and get() fills constructor parameters by
 * type from the loaded modules.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModule {
    val module = module {
        single { core.SessionState() }
        single { prefs.AppPreferences(androidContext()) }
        single { analytics.AnalyticsManager(androidContext()) }
        single { tracking.TrackerHelper(get()) }
        single { com.veltelix.android.iapv4.billing.BillingDataSource(androidContext()) }
        single { billing.BillingViewModel() }
        viewModel { core.BillingViewModel(get()) }
        viewModel { viewmodel.TrendingViewModel(get()) }
        single { repository.SongRepository(androidContext()) }
    }
}
