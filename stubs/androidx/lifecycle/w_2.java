package androidx.lifecycle;

import java.util.ArrayList;

// Stand-in for lifecycle-runtime's registry (an AAR, which Maven puts on no class path): d moves it by an event.
public final class w_2 extends Lifecycle {
    public final ArrayList observers = new ArrayList();
    public final LifecycleOwner owner;
    public State state = State.INITIALIZED;

    public w_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        // A late observer gets just the event reaching the current state; LifecycleRegistry
        // replays each step up from ON_CREATE.
        Event event = Event.upTo(state);
        if (event != null) {
            send(observer, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void d(Event event) {
        state = event.getTargetState();
        for (Object observer : new ArrayList(observers)) {
            send(observer, event);
        }
    }

    private void send(Object observer, Event event) {
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
