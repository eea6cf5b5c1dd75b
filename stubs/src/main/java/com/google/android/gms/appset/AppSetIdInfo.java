// Stand-in for Play services' AppSetIdInfo; no job reaches it.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
