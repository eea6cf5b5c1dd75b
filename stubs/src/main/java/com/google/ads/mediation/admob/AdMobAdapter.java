// Stand-in for Google Mobile Ads' AdMob adapter (only its class is used, as the extras key).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
