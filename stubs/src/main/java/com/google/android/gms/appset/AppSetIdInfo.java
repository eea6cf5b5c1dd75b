// Stand-in for Play services' AppSetIdInfo; no live code reaches it.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
