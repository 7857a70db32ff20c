/*
 * Turns system broadcasts into headset events for a HeadsetEventListener. Wired plug changes,
 * Bluetooth adapter power-off and Bluetooth connection changes become connect or disconnect calls.
 * Any other action is read as a media-button key event, and releases of next and previous are sent
 * to Dart through the plugin's channel.
 */
package flutter.moum.headset_connection_event;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class HeadsetBroadcastReceiver extends BroadcastReceiver {

    public final HeadsetEventListener listener;

    public HeadsetBroadcastReceiver(HeadsetEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_HEADSET_PLUG:
                // A missing extra yields -1, which, like any value other than 0 or 1, sends no
                // event.
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0: // remove
                        listener.onHeadsetDisconnected();
                        break;
                    case 1: // insert
                        listener.onHeadsetConnected();
                        break;
                    default:
                        break;
                }
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                int adapterState = intent.getExtras().getInt(BluetoothAdapter.EXTRA_STATE);
                // Only power-off is reported, as a disconnect; turning the adapter on raises no
                // event.
                if (adapterState == BluetoothAdapter.STATE_OFF) {
                    listener.onHeadsetDisconnected();
                }
                break;
            case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                int connectionState = intent.getExtras().getInt(BluetoothAdapter.EXTRA_CONNECTION_STATE);
                // Intermediate states such as connecting or disconnecting fall through with no
                // event.
                switch (connectionState) {
                    case BluetoothProfile.STATE_CONNECTED: // connected
                        listener.onHeadsetConnected();
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED: // disconnected
                        listener.onHeadsetDisconnected();
                        break;
                }
                break;
            default:
                // Any action besides the three above lands here and must carry EXTRA_KEY_EVENT.
                // abortBroadcast stops lower-priority receivers of an ordered broadcast from
                // getting it.
                abortBroadcast();
                KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only the key release triggers a call, so one press yields one event rather than
                // two.
                if(key.getAction() == KeyEvent.ACTION_UP) {
                    // The calls below reach the channel by casting the listener, so they need it
                    // to be HeadsetConnectionEventPlugin.EventListener; any other implementation
                    // throws ClassCastException here.
                    switch(key.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            ((HeadsetConnectionEventPlugin.EventListener) listener).plugin.channel.invokeMethod("nextButton", "true");
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            ((HeadsetConnectionEventPlugin.EventListener) listener).plugin.channel.invokeMethod("prevButton", "true");
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }
}
