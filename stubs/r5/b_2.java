package r5;

// Flutter engine stand-in: the activity a plugin is attached to.
public interface b_2 {
}
