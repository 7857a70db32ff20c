// Stand-in for the Facebook SDK's on-device ML: utils (only its class is used).
package com.facebook.appevents.ml;

public class Utils {
}
