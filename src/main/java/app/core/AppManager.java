/*
 * Holds the Android Context passed at construction.
 */
package app.core;

import android.content.Context;

public final class AppManager {
    public final Context context;

    public AppManager(Context context, byte marker) {
        this.context = context;
    }
}
