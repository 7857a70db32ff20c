// Stand-in for the Facebook SDK's app events: file download task types.
package com.facebook.appevents.internal;

import java.io.File;

public class FileDownloadTask {
    public interface Callback {
        void a(File file);
    }
}
