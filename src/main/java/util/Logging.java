/*
 * Reports whether error logging is enabled for the CXCP tag.
 */
package util;

import android.util.Log;

public abstract class Logging {
    public static boolean isErrorEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
