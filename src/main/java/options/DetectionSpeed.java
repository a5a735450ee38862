/*
 * Two detection speeds, NORMAL and UNRESTRICTED, with ordinals 0 and 1.
 */
package options;

public enum DetectionSpeed {
    NORMAL, UNRESTRICTED
}
