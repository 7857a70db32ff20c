// Stand-in for media3's exoplayer analytics: a synthetic Runnable chosen by id.
package androidx.media3.exoplayer.analytics;

import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;

public final class d implements Runnable {
    private final Object b;
    private final Object c;

    /** Only id 15 is made: it delivers model c to handler b. */
    public d(int id, Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        ((ModelManager.TaskHandler) b).model = (Model) c;
    }
}
