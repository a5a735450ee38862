package q5;

import engine.Messenger;

// Flutter engine stand-in: what a plugin gets when attached to the engine; c is the messenger.
public class a_2 {
    public final Messenger c;

    public a_2(Messenger messenger) {
        this.c = messenger;
    }
}
