/*
 * Base that holds the current CameraInstance, which ChannelOwner.start replaces on each call.
 */
package app.channel;

public class CameraHost {
	public CameraInstance camera;
}
