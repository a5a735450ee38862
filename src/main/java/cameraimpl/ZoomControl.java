/*
 * Marker type for zoom control, implemented by ZoomControlImpl.
 */
package cameraimpl;

public interface ZoomControl {
}
