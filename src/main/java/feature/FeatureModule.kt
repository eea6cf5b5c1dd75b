/*
 * Koin module for the trending feature; ExpertViewModel's two get() calls are resolved by type
 * from the loaded definitions.
 */
package feature

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object FeatureModule {
    val module = module {
        single { repository.ExpertRepository(androidContext()) }
        single { AppFeatureConfig() }
        viewModel { expert.ExpertViewModel(get(), get()) }
    }
}
