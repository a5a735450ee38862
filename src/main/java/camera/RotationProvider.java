/*
 * Tracks device orientation in a field guarded by lock. The field starts at -1, and the listener
 * is enabled from construction.
 */
package camera;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;

public final class RotationProvider {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
    public final OrientationEventListener orientationListener;
    public int rotation = -1;

    public RotationProvider(Context context) {
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                synchronized (lock) {
                    // Rounds to the nearest quarter turn. For 100 degrees, 145/90 is 1 and 1%4*90
                    // is 90; for 350 degrees, 395/90 is 4 and 4%4 is 0.
                    rotation = (orientation + 45) / 90 % 4 * 90;
                }
            }
        };
        orientationListener.enable();
    }
}
