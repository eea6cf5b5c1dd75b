package admanager

typealias AdManager = adcore.AdManager
