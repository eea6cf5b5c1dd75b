/*
 * Bridges a Koin scope into the ViewModelProvider factory API. create ignores the requested class
 * and resolves the stored definition's class, qualifier and parameters from the scope.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope

class ScopeViewModelFactory<T : ViewModel>(
    val scope: Scope,
    val definition: ViewModelParameter<T>
) : ViewModelProvider.Factory {

    override fun <V : ViewModel> create(modelClass: Class<V>): V = scope.get<T>(
        definition.clazz,
        definition.qualifier,
        definition.parameters
    ) as V
}
