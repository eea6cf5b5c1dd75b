// Stand-in for Firebase Messaging internals (renamed h0_2): only the pending request type its
// merged-lambda leftover completes.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class h0_2 {
    public static class a_2 {
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
    }
}
