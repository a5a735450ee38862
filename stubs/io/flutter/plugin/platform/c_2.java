package io.flutter.plugin.platform;

// Flutter engine stand-in: the platform plugin; b.d holds its platform channel.
public class c_2 {
    public final o3.e_2 b;

    public c_2(o3.e_2 channel) {
        this.b = channel;
    }
}
