/*
 * Computes a value on each call by switching on kind: 0 appends a share-provider suffix to a
 * package name, 1 relaunches this app, 2 and 3 give iterators, others return source.
 */
package app.share

import android.app.Activity
import android.content.Intent
import dev.fluttercommunity.plus.share.Share

/** Produces a value chosen by [kind] from [source] each time it is invoked. */
class DeferredValue(val kind: Int, val source: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (source as Share).a().packageName + ".flutter.share_provider"
        // Kind 1 yields Unit, the result of startActivity.
        1 -> with(source as Activity) {
            packageManager.getLaunchIntentForPackage(packageName)
                ?.apply { setPackage(null) }
                ?.apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                .let { startActivity(it) }
        }
        2 -> (source as Array<*>).iterator()
        3 -> (source as Iterable<*>).iterator()
        else -> source
    }
}
