package app.handlers;

import java.util.ArrayList;

// Flutter engine stand-in: the Dart end of a call's reply or of an event channel; keeps what arrived.
public class ResultHandler {
    public final ArrayList<Object> sent = new ArrayList<>();

    public void success(Object value) {
        sent.add(value);
    }

    public void error(String code, String message, Object details) {
        sent.add(code + ": " + message);
    }
}
