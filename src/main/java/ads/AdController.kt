package ads

typealias AdController = admanager.AdController
