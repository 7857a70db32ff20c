// Stand-in for the Facebook SDK's login widget: profile picture view.
package com.facebook.login.widget;

import com.facebook.internal.ImageResponse;

public class ProfilePictureView {
    /** The last image response handed to this view. */
    public ImageResponse response;

    public static void a(ProfilePictureView view, ImageResponse response) {
        view.response = response;
    }
}
