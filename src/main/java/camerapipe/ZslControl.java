/*
 * Owns one ImageRingBuffer, created with the control.
 */
package camerapipe;

import buffer.ImageRingBuffer;

public final class ZslControl {
    public final ImageRingBuffer imageBuffer = new ImageRingBuffer();
}
