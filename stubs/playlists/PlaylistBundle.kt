// Stands in for Media3 HLS' MediaPlaylistBundle: loads its playlist unless a load is pending; records loads.
package playlists

import android.net.Uri

class PlaylistBundle(private val playlistUrl: Uri) {
    @JvmField var loadPending = false
    @JvmField val loaded = ArrayList<Uri>()

    /** With delivery directives the reload asks to skip the segments already held. */
    fun loadPlaylist(allowDeliveryDirectives: Boolean) {
        if (loadPending) return
        load(if (allowDeliveryDirectives) playlistUrl.buildUpon().appendQueryParameter("_HLS_skip", "YES").build() else playlistUrl)
    }

    fun load(uri: Uri) {
        loaded.add(uri)
    }
}
