package app.util;

import app.core.ApiError;

import android.content.Context;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public abstract class ResultFailureUtil
{
	public static Context appContext;

	public static Boolean available;

	// Passes a failed Result wrapping the given error to the callback.
	public static final void resumeWithFailure(Function1 continuation, ApiError failure) {
		// Wrapping the error in Result.Failure lets the callback receive it as a value, not a
		// throw.
		continuation.invoke(new Result.Failure(failure));
	}
}
