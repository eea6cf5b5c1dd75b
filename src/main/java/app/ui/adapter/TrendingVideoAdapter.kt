package app.ui.adapter

/** The highlight sheet's list uses the trending grid's adapter. */
typealias TrendingVideoAdapter = adapter.VideoGridAdapter
