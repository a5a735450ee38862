package util.concurrent;

public final class OrientationManager {
}
