/*
 * Holds the Android Handler given at construction.
 */
package g7;

import android.os.Handler;

public class d_2 {
    public final Handler handler;

    public d_2(Handler handler) {
        this.handler = handler;
    }
}
