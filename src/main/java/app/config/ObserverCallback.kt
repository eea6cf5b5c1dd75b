/*
 * Lets one lambda serve as both a LiveData observer and a task success listener, passing the value
 * straight through.
 */
package app.config

import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener

class ObserverCallback<T>(private val callback: (T) -> Unit) : OnSuccessListener<T>, Observer<T> {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }

    override fun onSuccess(result: T) {
        callback.invoke(result)
    }
}
