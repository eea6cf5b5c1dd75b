// Stand-in for AppsFlyer ad-revenue's MediationNetwork.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob
}
