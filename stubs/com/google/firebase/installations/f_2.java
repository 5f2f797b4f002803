// Stand-in for an R8-merged piece of Firebase Installations (served, but not under this name),
// under the shortened name DispatchRunnable (case 15) uses: its lock object and the registration
// step that case starts. No installation server is reached here, so the step does nothing.
package com.google.firebase.installations;

public class f_2 {
    public static final Object m = new Object();

    public void b(boolean forceRefresh) {
    }
}
