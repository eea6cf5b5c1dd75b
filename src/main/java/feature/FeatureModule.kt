package feature

import org.koin.dsl.module

object FeatureModule {
    val module = module {
    }
}
