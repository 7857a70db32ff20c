/*
 * Exposes headset state to Dart over the flutter.moum/headset_connection_event method channel.
 * Attaching creates the channel and then registers a HeadsetBroadcastReceiver for wired plug and
 * Bluetooth broadcasts and media buttons; detaching unregisters it. The receiver's events reach
 * the nested EventListener, which pushes them to Dart as connect or disconnect calls. Dart can also
 * poll getCurrentState, which scans the current audio outputs.
 */
package flutter.moum.headset_connection_event;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class HeadsetConnectionEventPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

  public MethodChannel channel;
  public AudioManager audioManager;
  private BroadcastReceiver broadcastReceiver;

  /**
   * Built with this plugin and handed to the receiver. It reads channel only when an event fires,
   * so channel must be set before the receiver is registered, which onAttachedToEngine does.
   */
  public final HeadsetEventListener eventListener = new EventListener(this);

  /**
   * Returns true at the first output of a wired, Bluetooth A2DP/SCO or USB type. An empty device
   * list, or only other outputs such as the built-in speaker, gives false.
   */
  public static boolean isHeadsetConnected(AudioManager audioManager) {
    for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
      if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
          || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
          || device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
          || device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
          || device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE
          || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter.moum/headset_connection_event");
    channel.setMethodCallHandler(this);

    broadcastReceiver = new HeadsetBroadcastReceiver(eventListener);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
    intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
    intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
    flutterPluginBinding.getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);

    audioManager = (AudioManager) flutterPluginBinding.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    isHeadsetConnected(audioManager);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
    binding.getApplicationContext().unregisterReceiver(broadcastReceiver);
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getCurrentState")) {
      // Replies with an int, for example 1 while Bluetooth headphones are an output and 0 with
      // only the built-in speaker.
      result.success(isHeadsetConnected(audioManager) ? 1 : 0);
    } else {
      result.notImplemented();
    }
  }

  // Forwards headset events to the plugin's method channel.
  static final class EventListener implements HeadsetEventListener {
    /**
     * Back-reference whose channel is used by both callbacks and by the receiver's media-button
     * branch.
     */
    final HeadsetConnectionEventPlugin plugin;

    EventListener(HeadsetConnectionEventPlugin plugin) {
      this.plugin = plugin;
    }

    @Override
    public final void onHeadsetConnected() {
      // Dart receives the method "connect" with the string "true" as its argument, not a boolean.
      plugin.channel.invokeMethod("connect", "true");
    }

    @Override
    public final void onHeadsetDisconnected() {
      plugin.channel.invokeMethod("disconnect", "true");
    }
  }
}
