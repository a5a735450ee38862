package o3;

// Flutter engine stand-in: holds the platform channel.
public class e_2 {
    public final f_2 d;

    public e_2(f_2 channel) {
        this.d = channel;
    }
}
