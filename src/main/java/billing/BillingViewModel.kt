package billing

/**
 * App-wide ad state shared by the screens that show interstitials.
 */
class BillingViewModel {
    /**
     * Starts false per instance and is not synchronized; read and write it on one thread.
     */
    var isAdShowing = false
}
