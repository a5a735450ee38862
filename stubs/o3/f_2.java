package o3;

// Flutter engine stand-in: the platform channel; V invokes methods on the Dart side.
public class f_2 {
    public final app.plugins.r0_2 V = new app.plugins.r0_2();
}
