// Stand-in for the Facebook SDK's on-device ML: a float tensor.
package com.facebook.appevents.ml;

public class MTensor {
    public final int[] a;
    public final float[] c;

    public MTensor(int[] shape) {
        a = shape;
        int size = 1;
        for (int dim : shape) size *= dim;
        c = new float[size];
    }
}
