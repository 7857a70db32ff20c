// Stand-in for the connectivity_plus Flutter plugin: Connectivity.
package dev.fluttercommunity.plus.connectivity;

import static android.net.NetworkCapabilities.*;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

public class Connectivity {
    public final ConnectivityManager a;

    public Connectivity(ConnectivityManager manager) {
        a = manager;
    }

    /** The kinds of connection the capabilities name, or ["none"]. */
    public static List<String> a(NetworkCapabilities caps) {
        List<String> kinds = new ArrayList<>();
        if (caps != null) {
            if (caps.hasTransport(TRANSPORT_WIFI)) kinds.add("wifi");
            if (caps.hasTransport(TRANSPORT_CELLULAR)) kinds.add("mobile");
            if (caps.hasTransport(TRANSPORT_ETHERNET)) kinds.add("ethernet");
            if (caps.hasTransport(TRANSPORT_BLUETOOTH)) kinds.add("bluetooth");
            if (caps.hasTransport(TRANSPORT_VPN)) kinds.add("vpn");
        }
        if (kinds.isEmpty()) kinds.add("none");
        return kinds;
    }
}
