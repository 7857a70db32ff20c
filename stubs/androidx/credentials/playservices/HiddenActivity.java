// Stand-in for androidx.credentials play-services: the hidden activity; only its static i is read.
package androidx.credentials.playservices;

public class HiddenActivity {
    public static int i;
}
