package testsupport

import android.media.AudioTrack
import android.os.SystemClock
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

// The host's audio track takes each write at once as played, and takes any amount, so the player hands it the whole
// buffered stream in one go, with its position still at the start, and then waits for more that its loader holds back
// (and when the player's audio session comes after the first writes, the track is flushed with all of it). Here a
// playing track plays on as the host's clock moves, at its sample rate, up to what it was given, and a write takes
// only what its buffer has room for, as on a device.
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

    @Implementation
    override fun native_write_native_bytes(data: ByteBuffer, position: Int, size: Int, format: Int, blocking: Boolean) =
        super.native_write_native_bytes(data, position, room(size), format, blocking)

    @Implementation
    override fun native_write_byte(data: ByteArray, offset: Int, size: Int, format: Int, blocking: Boolean) =
        super.native_write_byte(data, offset, room(size), format, blocking)

    private fun room(size: Int): Int {
        val queued = super.getPlaybackHeadPosition() - getPlaybackHeadPosition()
        return minOf(size, maxOf(0, track.bufferSizeInFrames - queued) * track.format.frameSizeInBytes)
    }
}
