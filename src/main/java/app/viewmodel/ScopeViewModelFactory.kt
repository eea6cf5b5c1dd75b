package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import definition.EventLogger
import scope.InjectionScope

class ScopeViewModelFactory<T : ViewModel>(
    val scope: InjectionScope,
    val definition: EventLogger<T>
) : ViewModelProvider.Factory {

    /**
     * The cast to V is unchecked, so a class mismatch surfaces where the caller uses the result.
     */
    override fun <V : ViewModel> create(modelClass: Class<V>): V = scope.get(
        definition.parameters,
        definition.clazz,
        definition.qualifier
    ) as V
}
