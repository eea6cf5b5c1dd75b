// Stand-in for the Facebook SDK's AccessTokenAppIdPair (renamed); no live code reaches it.
package com.facebook.appevents;

public class AppIdentity {
}
