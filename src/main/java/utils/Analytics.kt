package utils

typealias Analytics = analytics.Analytics
