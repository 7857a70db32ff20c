/*
 * Holds a reference to the MainActivity that created it.
 */
package pl.dravenor.beespeaker

class ProgressNotificationHelper(@JvmField val activity: MainActivity) {
    companion object
}
