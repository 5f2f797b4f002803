// Stand-in for an R8-merged piece of androidx.fragment (not served under this name), under the
// shortened name DispatchRunnable (case 7) uses. Nothing in the app posts this task; what the library ran here is not known, so it does nothing.
package androidx.fragment.app;

import java.util.ArrayList;

public class g_2 {
    public static void A(ArrayList views) {
    }
}
