package l6;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class h {
    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
