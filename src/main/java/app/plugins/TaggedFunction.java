/*
 * Function1 that copies a finished ObservableJob's value and cause into the target Completer.
 * Completer.complete then decides between a value, a cancellation or an exception.
 */
package app.plugins;

import completer.Completer;

import jobs.ObservableJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaggedFunction implements Function1 {
    public final int tag;
    public final Object target;

    public TaggedFunction(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public Object invoke(Object input) {
        ObservableJob job = (ObservableJob) input;
        ((Completer) target).complete(job.value, job.cause);
        return Unit.INSTANCE;
    }
}
