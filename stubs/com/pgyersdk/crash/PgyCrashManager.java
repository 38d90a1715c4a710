// Stand-in for the Pgyer SDK (not served by any registry): minimal working replacement of the members this app calls.
package com.pgyersdk.crash;

import android.util.Log;

public class PgyCrashManager {
    /** Crashes stay with the default handler; there is no Pgyer server to send them to. */
    public static void register() {
        Log.i("PgyCrashManager", "registered (crashes are not uploaded)");
    }
}
