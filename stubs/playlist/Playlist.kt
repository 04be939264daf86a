// Stands in for Media3 HLS' playlist loader, its tracker and variants.
package playlist

import android.net.Uri
import playlists.PlaylistBundle

class PlaylistTracker {
    class State {
        @JvmField val playlistBundles = HashMap<Uri, PlaylistBundle>()
    }

    @JvmField val state = State()
}

class PlaylistLoader(tracker: PlaylistTracker) {
    class TrackerHolder(@JvmField val tracker: Any?)

    @JvmField val trackerHolder = TrackerHolder(tracker)
}

class Variant(@JvmField val uri: Uri)
