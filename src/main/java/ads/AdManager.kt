package ads

typealias AdManager = adcore.AdManager
