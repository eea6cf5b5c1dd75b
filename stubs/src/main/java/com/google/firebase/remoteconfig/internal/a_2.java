// Stand-in for Firebase Remote Config's ConfigFetchHandler (renamed a_2): fetch executor, fetched
// cache, fetch metadata and the FetchResponse type (a_3).
package com.google.firebase.remoteconfig.internal;

import android.os.Bundle;

import java.util.concurrent.Executor;

import remoteconfig.ConfigCache;

public class a_2 {
    public static final long j = 43200L;

    public final Executor c;
    public final ConfigCache f;
    public final Metadata h = new Metadata();

    public a_2(Executor executor, ConfigCache fetchedCache) {
        c = executor;
        f = fetchedCache;
    }

    public static final class Metadata {
        public final Bundle a = new Bundle();
    }

    public static final class a_3 {
    }
}
