package camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

// Camera device stand-in: a camera image made from a picture, as its luminance plane.
public class PictureImage extends Image {
    public final int width;
    public final int height;
    public final ByteBuffer luminance;
    public boolean closed;

    public PictureImage(byte[] luminance, int width, int height) {
        this.width = width;
        this.height = height;
        this.luminance = ByteBuffer.wrap(luminance);
    }

    public PictureImage(Bitmap picture) {
        this(new byte[picture.getWidth() * picture.getHeight()], picture.getWidth(), picture.getHeight());
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            luminance.put(i, (byte) ((((p >> 16) & 255) * 299 + ((p >> 8) & 255) * 587 + (p & 255) * 114) / 1000));
        }
    }

    @Override
    public int getFormat() {
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    /**
     * getFormat says YUV_420_888, but this gives only the luminance plane; Android's YUV_420_888
     * images carry three planes.
     */
    @Override
    public Plane[] getPlanes() {
        return new Plane[]{new Plane() {
            @Override
            public int getRowStride() {
                return width;
            }

            @Override
            public int getPixelStride() {
                return 1;
            }

            @Override
            public ByteBuffer getBuffer() {
                return luminance;
            }
        }};
    }

    @Override
    public void close() {
        closed = true;
    }
}
