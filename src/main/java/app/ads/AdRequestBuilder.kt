package app.ads

typealias AdRequestBuilder = com.google.android.gms.ads.AdRequest.Builder
