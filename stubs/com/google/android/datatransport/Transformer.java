// Stand-in for Google datatransport: turns a value of one type into another.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
