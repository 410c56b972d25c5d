package testsupport

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

// The host's audio track takes each write at once as played, so the player hands it the whole buffered stream in one
// go, with its position still at the start, and then waits for more that its loader holds back. Here a playing track
// plays on as the host's clock moves, at its sample rate, up to what it was given.
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var at = 0L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (at > 0 && track.playState == AudioTrack.PLAYSTATE_PLAYING) played += (now - at) * track.sampleRate / 1000
        at = now
        played = minOf(played, super.getPlaybackHeadPosition().toLong())
        return played.toInt()
    }
}
