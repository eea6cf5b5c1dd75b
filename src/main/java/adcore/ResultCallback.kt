package adcore

/** Outcome of an ad load (also callback.ResultCallback). */
interface ResultCallback<T> {
    fun onSuccess(data: T)
    /**
     * Failures arrive typed as NullPointerException.
     */
    fun onError(e: NullPointerException)
}
