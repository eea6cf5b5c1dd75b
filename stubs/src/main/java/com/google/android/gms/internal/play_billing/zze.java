// Stand-in for the Play Store billing service interface (play_billing.zze, the AIDL binder).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface zze {
    /** Acknowledges a purchase token. */
    Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException;

    /** Consumes a purchase token; the code comes back in the bundle. */
    Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException;

    /** Consumes a purchase token; answers the code. */
    int zza(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /** Owned purchases of a type. */
    Bundle zzf(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) throws RemoteException;

    /** Purchase history of a type. */
    Bundle zzg(int apiVersion, String packageName, String type, String continuationToken, String unused, Bundle extras) throws RemoteException;

    /** Details of the products named in skus ("ITEM_ID_LIST"). */
    Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException;
}
