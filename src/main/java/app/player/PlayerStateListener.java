/*
 * Mirrors ExoPlayer events into Compose state holders that a UI reads: the playing flag, the
 * buffering flag, the playback position and a one-line technical summary of the current video and
 * audio. Each error shows a German toast and then calls the fallback callback. Reaching the end
 * calls the next-item callback when a next episode was given, and the fallback otherwise. Position
 * and formats are read back from the stored player on each state change, so it should be the
 * player this listener is registered on.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.C;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.player2.EpisodeUi;
import kotlin.jvm.functions.Function0;

import java.util.Locale;

public final class PlayerStateListener implements Player.Listener {
    public final Context context;
    public final Function0 onFallback;
    public final ExoPlayer player;
    /**
     * Only checked for null here, to choose between the next-item and fallback callbacks at the
     * end of playback; its fields are never read.
     */
    public final EpisodeUi nextItem;
    public final Function0 onNextItem;
    public final MutableState isBuffering;
    public final MutableLongState position;
    public final MutableState videoInfo;
    public final MutableState isPlaying;

    public PlayerStateListener(Context context, ExoPlayer player, MutableState isBuffering, MutableState videoInfo, MutableState isPlaying, MutableLongState position, EpisodeUi nextItem, Function0 onFallback, Function0 onNextItem) {
        this.context = context;
        this.onFallback = onFallback;
        this.player = player;
        this.nextItem = nextItem;
        this.onNextItem = onNextItem;
        this.isBuffering = isBuffering;
        this.position = position;
        this.videoInfo = videoInfo;
        this.isPlaying = isPlaying;
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        this.isPlaying.setValue(playing);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String msg;
        // A network connection failure and a bad HTTP status get fixed messages; every other error
        // code shows the exception's own localized message after the prefix.
        int errorCode = error.errorCode;
        if (errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED) {
            msg = "Server nicht erreichbar.";
        } else if (errorCode != PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
            msg = "Wiedergabefehler: " + error.getLocalizedMessage();
        } else {
            msg = "Video-Datei nicht gefunden (404/500).";
        }
        // The fallback runs after every error, whatever the message.
        Toast.makeText(this.context, msg, Toast.LENGTH_LONG).show();
        this.onFallback.invoke();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // IDLE counts as buffering too, so the flag is also true before the player has been
        // prepared, not only while it is loading.
        this.isBuffering.setValue(state == Player.STATE_BUFFERING || state == Player.STATE_IDLE);
        // The position is refreshed only on playback-state changes, not continuously; a negative
        // value is clamped to 0 before it is published.
        long currentPosition = this.player.getCurrentPosition();
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        this.position.setLongValue(currentPosition);
        // At the end, a non-null next episode selects the next-item callback, while a null one
        // leads to the fallback.
        if (state == Player.STATE_ENDED) {
            if (this.nextItem != null) {
                this.onNextItem.invoke();
            } else {
                this.onFallback.invoke();
            }
        }
        // The summary is rebuilt only once playback is ready, and only when a video format exists;
        // if there is none, the previous videoInfo value stays.
        if (state == Player.STATE_READY) {
            Format videoFormat = this.player.getVideoFormat();
            Format audioFormat = this.player.getAudioFormat();
            if (videoFormat != null) {
                // Chosen by width alone, e.g. 2560 wide gives "Full HD" and 1000 wide gives "SD".
                String quality = videoFormat.width >= 3840 ? "4K UHD" : videoFormat.width >= 1920 ? "Full HD" : videoFormat.width >= 1280 ? "HD" : "SD";
                ColorInfo colorInfo = videoFormat.colorInfo;
                String range = "SDR";
                if (colorInfo != null) {
                    int colorTransfer = colorInfo.colorTransfer;
                    // SDR and an unset transfer keep the "SDR" default. Any other unknown
                    // transfer is shown as plain "HDR".
                    if (colorTransfer != C.COLOR_TRANSFER_SDR) {
                        if (colorTransfer == C.COLOR_TRANSFER_ST2084) {
                            range = "HDR10";
                        } else if (colorTransfer == C.COLOR_TRANSFER_HLG) {
                            range = "HLG";
                        } else if (colorTransfer != Format.NO_VALUE) {
                            range = "HDR";
                        }
                    }
                }
                StringBuilder summary = new StringBuilder();
                summary.append(quality);
                summary.append(" | ");
                summary.append(range);
                summary.append(" | ");
                summary.append(videoFormat.width);
                summary.append("x");
                summary.append(videoFormat.height);
                // The frame rate is truncated, so 23.976 shows as "23 FPS"; an unset rate (not
                // above zero) adds nothing.
                String fps = videoFormat.frameRate > 0.0f ? " | " + ((int) videoFormat.frameRate) + " FPS" : "";

                String audioMime = "Unbekannt";
                String channelLabel;
                String audioLabel = "";
                if (audioFormat != null) {
                    if (audioFormat.sampleMimeType != null) {
                        String mime = audioFormat.sampleMimeType;
                        // For example "audio/eac3" becomes "EAC3" and then "DD+"; EAC3 is replaced
                        // before AC3 so it does not turn into "EDD".
                        String subtype = mime.startsWith("audio/") ? mime.substring("audio/".length()) : mime;
                        audioMime = subtype.toUpperCase(Locale.ROOT);
                        audioMime = audioMime.replace("EAC3", "DD+");
                        audioMime = audioMime.replace("AC3", "DD");
                    }

                    // Six channels map to "5.1" and eight to "7.1"; any unlisted count such as 3
                    // shows as "3 Ch".
                    switch (audioFormat.channelCount) {
                        case 1:
                            channelLabel = "Mono";
                            break;
                        case 2:
                            channelLabel = "2.0";
                            break;
                        case 8:
                            channelLabel = "7.1";
                            break;
                        case 6:
                            channelLabel = "5.1";
                            break;
                        default:
                            channelLabel = audioFormat.channelCount + " Ch";
                    }

                    audioLabel = " | Audio: " + audioMime + " " + channelLabel;
                }

                // For example "Full HD | HDR10 | 1920x1080 | 23 FPS | Audio: DD+ 5.1"; the audio
                // part is left off when there is no audio format, and "Unbekannt" fills in for a
                // missing MIME type.
                this.videoInfo.setValue(summary.toString() + fps + audioLabel);
            }
        }
    }
}
