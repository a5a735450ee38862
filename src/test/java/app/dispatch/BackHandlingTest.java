/*
 * Checks back-press callbacks registered on MainActivity's backHandlers with the activity as
 * owner. The controller moves the lifecycle, each callback records its name in got, and the tests
 * check which callback takes a back press and when the activity finishes instead.
 */
package app.dispatch;

import static org.junit.Assert.*;

import app.MainActivity;
import backpress.BackPressCallback;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BackHandlingTest {
    final ArrayList<String> got = new ArrayList<>();
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    BackPressCallback add(MainActivity activity, String name) {
        BackPressCallback callback = new BackPressCallback() {
            public void handleOnBackPressed() {
                got.add(name);
            }
        };
        activity.backHandlers.addCallback(activity, callback);
        return callback;
    }

    @Test
    public void callbacksFollowTheOwnerAndFallBackToFinish() {
        MainActivity activity = controller.setup().get();
        BackPressCallback first = add(activity, "first"), second = add(activity, "second");
        var stack = activity.backHandlers.getBackCallback().backCallback.handlerStack.stack;
        OSBackHandler handler = (OSBackHandler) second.cancellables.get(0);
        // The newest callback's handler sits at the head of the handler stack and is enabled while
        // the activity is resumed.
        assertTrue(handler == stack.peekFirst() && handler.enabled);
        activity.onBackPressed();
        controller.pause().stop();
        // Stopping disables the handler, so the next back press finds no taker and finishes the
        // activity.
        assertFalse(handler.enabled);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.start();
        // After restarting, removing second leaves first to take the press and takes second's
        // handler off the stack.
        second.remove();
        activity.onBackPressed();
        assertEquals(List.of("second", "first"), got);
        assertFalse(stack.contains(handler));
        controller.pause().stop().destroy();
        // Destroy empties the stack and first's closeables; a callback added afterwards gets no
        // cancellables.
        assertTrue(stack.isEmpty() && first.closeables.isEmpty());
        assertTrue(add(activity, "late").cancellables.isEmpty());
    }

    @Test
    public void osBackReachesTheNewestEnabledCallbackElseTheFallback() {
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        MainActivity activity = controller.setup().get();
        var dispatcher = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        // The dispatcher starts with two callbacks spread over priorities 0 and 1000000.
        assertEquals(2, dispatcher.mOnBackInvokedCallbacks.get(0).size() + dispatcher.mOnBackInvokedCallbacks.get(1000000).size());
        BackPressCallback first = add(activity, "first"), second = add(activity, "second");
        dispatcher.getTopCallback().onBackInvoked();
        second.remove();
        dispatcher.getTopCallback().onBackInvoked();
        assertFalse(activity.isFinishing());
        first.remove();
        // The top callback reaches the newest remaining callback; once none are left, it finishes
        // the activity.
        dispatcher.getTopCallback().onBackInvoked();
        assertEquals(List.of("second", "first"), got);
        assertTrue(activity.isFinishing());
    }
}
