package video

/** Callbacks of the trending pages. */
interface TrendingCallbacks {
    interface Listener {
        /**
         * id is null for pages without an item, the ad slots.
         */
        fun onTryNowClick(id: Int?)
    }
}
