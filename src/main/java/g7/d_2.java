package g7;

import android.os.Handler;

public class d_2 {
    public final Handler V;

    public d_2(Handler handler) {
        this.V = handler;
    }
}
