/*
 * Callback that hands either a result or an exception to a result handler. It does this by posting
 * a task to the Android main looper, so the handler runs on the main thread whichever thread
 * invoked the callback. The case index fixed at construction decides how the argument is cast and
 * which task is built.
 */
package app.channel;

import app.handlers.ResultHandler;
import app.model.ResultData;
import app.tasks.MainThreadTask;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDispatcher implements Function1 {

	// 0 forwards a result, any other value forwards an exception.
	public final int caseIndex;
	public final ResultHandler eventSink;

	public EventDispatcher(ResultHandler eventSink, int caseIndex)
	{
		this.caseIndex = caseIndex;
		this.eventSink = eventSink;
	}

	@Override
	public final Object invoke(Object value)
	{
		switch (caseIndex) {
			case 0: {
				ResultData result = (ResultData) value;
				// getClass() throws NullPointerException on a null result, so nothing is posted
				// for null.
				result.getClass();
				new Handler(Looper.getMainLooper()).post(new MainThreadTask(12, eventSink, result));
				return Unit.INSTANCE;
			}
			default: {
				Exception exception = (Exception) value;
				exception.getClass();
				// The exception comes before the handler in this task's arguments, the reverse of
				// the result case.
				new Handler(Looper.getMainLooper()).post(new MainThreadTask(13, exception, eventSink));
				return Unit.INSTANCE;
			}
		}
	}
}
