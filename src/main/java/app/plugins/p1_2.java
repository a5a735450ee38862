/*
 * Logs a message at error level under the tag p1.
 */
package app.plugins;

import android.util.Log;

public abstract class p1_2 {
    public static void logError(String message) {
        Log.e("p1", message);
    }
}
