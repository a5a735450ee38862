package contentinfo;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public abstract class ViewContentCompat {
    // Returns what the view left unconsumed; below API 31 a view takes no content.
    public static Object performReceiveContent(View view, Object content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return view.performReceiveContent((ContentInfo) content);
        }
        return content;
    }
}
