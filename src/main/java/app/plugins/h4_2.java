/*
 * Continuation with an empty context that ends a biometric call. It replies success with a
 * two-item list: the AuthResult code's enum name, then its message.
 */
package app.plugins;

import app.handlers.ResultHandler;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import plugin.biometric.AuthResult;

public final class h4_2 implements Continuation {
    public final ResultHandler result;

    public h4_2(ResultHandler result) {
        this.result = result;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object outcome) {
        AuthResult auth = (AuthResult) outcome;
        result.success(Arrays.asList(auth.code.name(), auth.message));
    }
}
