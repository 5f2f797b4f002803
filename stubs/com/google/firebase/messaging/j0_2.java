// Stand-in for an R8-merged piece of Firebase Messaging (served, but not under this name), under
// the shortened name DispatchRunnable (case 17) uses: a pending service request, its intent and
// the task completed when it is released.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class j0_2 {
    public final Intent a;
    public final TaskCompletionSource b;

    public j0_2(Intent a, TaskCompletionSource b) {
        this.a = a;
        this.b = b;
    }
}
