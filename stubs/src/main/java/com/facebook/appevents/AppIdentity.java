// Stand-in for the Facebook SDK's AccessTokenAppIdPair (renamed); no job reaches it.
package com.facebook.appevents;

public class AppIdentity {
}
