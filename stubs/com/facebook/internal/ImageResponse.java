// Stand-in for the Facebook SDK's internal image response.
package com.facebook.internal;

public class ImageResponse {
}
