// Stand-in for Firebase Messaging internals (renamed h_2); no live code reaches it.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class h_2 {
    public static void a(h_2 service, Intent intent, Task<?> task) {
    }
}
