package util.concurrent;

// The owner that LockWithoutOwnerAdapter's function reference names.
public final class OrientationManager {
}
