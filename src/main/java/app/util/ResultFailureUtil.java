package app.util;

import app.core.ApiError;

import android.content.Context;

import kotlin.Result;

import u6.l_2;

public abstract class ResultFailureUtil
{
	public static Context appContext;

	public static Boolean available;

	// Passes a failed Result wrapping the given error to the callback.
	public static final void resumeWithFailure(l_2 continuation, ApiError failure) {
		// Wrapping the error in Result.Failure lets the callback receive it as a value, not a
		// throw.
		continuation.g(new Result.Failure(failure));
	}
}
