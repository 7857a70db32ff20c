// Stand-in for the Facebook SDK's internal image request types.
package com.facebook.internal;

public class ImageRequest {
    public interface Callback {
        void b(ImageResponse response);
    }
}
