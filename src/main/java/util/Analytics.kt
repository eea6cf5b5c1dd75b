package util

typealias Analytics = analytics.Analytics
