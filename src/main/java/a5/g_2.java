/*
 * Marker interface that is a Runnable under another type name and adds no members.
 */
package a5;

public interface g_2 extends Runnable {
}
