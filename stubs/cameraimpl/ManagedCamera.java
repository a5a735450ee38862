package cameraimpl;

import android.graphics.Bitmap;

import app.dispatch.MultiplexCallback;

import camera.CapturedImage;
import camera.ImageFrame;
import camera.PictureImage;

import futures.ObservableFuture;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Camera device stand-in: a camera that a run plugs in, shows pictures to, changes the torch of,
// and finishes releasing (released) when the run says so.
public class ManagedCamera {
    public static final ArrayList<ManagedCamera> available = new ArrayList<>();
    public final int width;
    public final int height;
    public final ObservableFuture released = new ObservableFuture();
    public MultiplexCallback analyzer;
    public Function1 torchListener;

    public ManagedCamera(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void bind(MultiplexCallback analyzer, Function1 torchListener) {
        this.analyzer = analyzer;
        this.torchListener = torchListener;
    }

    // The picture becomes one frame for the bound analyser.
    public ImageFrame show(Bitmap picture) {
        ImageFrame frame = new ImageFrame(new CapturedImage(new PictureImage(picture), () -> 0));
        analyzer.analyze(frame);
        return frame;
    }

    public void setTorch(int state) {
        torchListener.invoke(state);
    }

    public ObservableFuture release() {
        return released;
    }
}
