// Stand-in for Firebase Messaging internals (renamed j_2); no live code reaches it: the wakeful intent
// is not sent and the task answers at once.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class j_2 {
    public static Task<Integer> a(Context context, Intent intent) {
        return Tasks.forResult(-1);
    }
}
