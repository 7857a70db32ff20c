// Stand-in for the share_plus Flutter plugin: the share helper and its context.
package dev.fluttercommunity.plus.share;

import android.content.Context;

public class Share {
    public Context context;

    public Share(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }
}
