/*
 * Media3 player callbacks that keep the video view model in step with playback. A media-item
 * change starts a background task for the item just left and copies the new item's title and
 * description from the view model's episode list. A player error is logged under its constant
 * name. Reaching the ended state with no following item either starts a playback-ended task with
 * the final duration or raises the view model's error flag.
 */
package app.player2;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;

import app.home.ViewModelCoroutine;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import playback.PlaybackEndedTask;

public final class PlayerListener implements Player.Listener {
   /**
    * The view model whose fields every callback reads and writes, including currentItemId and
    * sessionToken, which that class also changes; the listener holds no state of its own.
    */
   public final VideoViewModel viewModel;

   public PlayerListener(VideoViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
      VideoViewModel viewModel = this.viewModel;
      // The previous id is read before the lookup below may overwrite currentItemId, so the task
      // for the item being left gets the old id.
      String previousItemId = viewModel.currentItemId;
      String newItemId;
      if(mediaItem != null) {
         newItemId = mediaItem.mediaId;
      } else {
         newItemId = null;
      }

      String token = viewModel.sessionToken;
      // A task for the item being left starts only when both ids are known and differ and a token is
      // set; staying on the same item starts nothing.
      if(previousItemId != null && newItemId != null && !Intrinsics.areEqual(previousItemId, newItemId) && token != null) {
         // The task runs on the IO dispatcher in the view-model scope, so it is cancelled if the
         // view model is cleared before it finishes.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new ViewModelCoroutine(token, previousItemId, viewModel, null, 19));
      }

      if(newItemId != null) {
         // Linear search of the current episode list for the first entry whose itemId equals the
         // new media id. With duplicates the first one wins, and an empty list finds nothing.
         Iterator iterator = viewModel.episodes.getValue().iterator();

         Object found;
         while(true) {
            if(!iterator.hasNext()) {
               found = null;
               break;
            }

            found = iterator.next();
            if(((EpisodeUi)found).itemId.equals(newItemId)) {
               break;
            }
         }

         EpisodeUi episode = (EpisodeUi)found;
         // When the id is not in the list, title, description and currentItemId are all left as
         // they were, so currentItemId still names the previous item.
         if(episode != null) {
            viewModel.title.setValue(episode.title);
            viewModel.description.setValue(episode.description);
            viewModel.currentItemId = episode.itemId;
         }

      }
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // Each listed code is turned into its constant name only for the log line; nothing else
      // reacts to the error here.
      int code = error.errorCode;
      String name;
      switch(code) {
      case -110:
         name = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
         break;
      case -109:
         name = "ERROR_CODE_END_OF_PLAYLIST";
         break;
      case -108:
         name = "ERROR_CODE_SETUP_REQUIRED";
         break;
      case -107:
         name = "ERROR_CODE_SKIP_LIMIT_REACHED";
         break;
      case -106:
         name = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
         break;
      case -105:
         name = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
         break;
      case -104:
         name = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
         break;
      case -103:
         name = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
         break;
      case -102:
         name = "ERROR_CODE_AUTHENTICATION_EXPIRED";
         break;
      case -100:
         name = "ERROR_CODE_DISCONNECTED";
         break;
      case -6:
         name = "ERROR_CODE_NOT_SUPPORTED";
         break;
      case -4:
         name = "ERROR_CODE_PERMISSION_DENIED";
         break;
      case -3:
         name = "ERROR_CODE_BAD_VALUE";
         break;
      case -2:
         name = "ERROR_CODE_INVALID_STATE";
         break;
      case 1000:
         name = "ERROR_CODE_UNSPECIFIED";
         break;
      case 1001:
         name = "ERROR_CODE_REMOTE_ERROR";
         break;
      case 1002:
         name = "ERROR_CODE_BEHIND_LIVE_WINDOW";
         break;
      case 1003:
         name = "ERROR_CODE_TIMEOUT";
         break;
      case 1004:
         name = "ERROR_CODE_FAILED_RUNTIME_CHECK";
         break;
      case 2000:
         name = "ERROR_CODE_IO_UNSPECIFIED";
         break;
      case 2001:
         name = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
         break;
      case 2002:
         name = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
         break;
      case 2003:
         name = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
         break;
      case 2004:
         name = "ERROR_CODE_IO_BAD_HTTP_STATUS";
         break;
      case 2005:
         name = "ERROR_CODE_IO_FILE_NOT_FOUND";
         break;
      case 2006:
         name = "ERROR_CODE_IO_NO_PERMISSION";
         break;
      case 2007:
         name = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
         break;
      case 2008:
         name = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
         break;
      case 3001:
         name = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
         break;
      case 3002:
         name = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
         break;
      case 3003:
         name = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
         break;
      case 3004:
         name = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
         break;
      case 4001:
         name = "ERROR_CODE_DECODER_INIT_FAILED";
         break;
      case 4002:
         name = "ERROR_CODE_DECODER_QUERY_FAILED";
         break;
      case 4003:
         name = "ERROR_CODE_DECODING_FAILED";
         break;
      case 4004:
         name = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
         break;
      case 4005:
         name = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
         break;
      case 4006:
         name = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
         break;
      case 5001:
         name = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
         break;
      case 5002:
         name = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
         break;
      case 5003:
         name = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
         break;
      case 5004:
         name = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
         break;
      case 6000:
         name = "ERROR_CODE_DRM_UNSPECIFIED";
         break;
      case 6001:
         name = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
         break;
      case 6002:
         name = "ERROR_CODE_DRM_PROVISIONING_FAILED";
         break;
      case 6003:
         name = "ERROR_CODE_DRM_CONTENT_ERROR";
         break;
      case 6004:
         name = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
         break;
      case 6005:
         name = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
         break;
      case 6006:
         name = "ERROR_CODE_DRM_SYSTEM_ERROR";
         break;
      case 6007:
         name = "ERROR_CODE_DRM_DEVICE_REVOKED";
         break;
      case 6008:
         name = "ERROR_CODE_DRM_LICENSE_EXPIRED";
         break;
      case 7000:
         name = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
         break;
      case 7001:
         name = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
         break;
      default:
         // Unlisted codes are split at 1000000. For example, 1000005 logs as custom error code,
         // while 999 or -101 logs as invalid error code.
         if(code >= 1000000) {
            name = "custom error code";
         } else {
            name = "invalid error code";
         }
      }

      StringBuilder message = new StringBuilder("ExoPlayer Error: ");
      message.append(name);
      // Logged at error level under the tag VideoViewModel. For example, code 2001 gives ExoPlayer
      // Error: ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
      Log.e("VideoViewModel", message.toString());
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      // Only the ended state is handled; changes to buffering, ready and idle are ignored.
      if(state == Player.STATE_ENDED) {
         VideoViewModel viewModel = this.viewModel;
         ExoPlayer player = viewModel.player;
         // releasePlayer sets the player to null, so an end reported after release does nothing.
         if(player != null) {
            Timeline timeline = player.getCurrentTimeline();
            int nextIndex;
            // An empty timeline yields C.INDEX_UNSET, the same as having no following item.
            if(timeline.isEmpty()) {
               nextIndex = C.INDEX_UNSET;
            } else {
               int currentIndex = player.getCurrentMediaItemIndex();
               int repeatMode = player.getRepeatMode();
               // Repeat-one is treated as off so that looping a single item does not count as
               // having a next item. For example, on the last of three items, repeat off or repeat
               // one gives INDEX_UNSET, while repeat all wraps to index 0 and nothing is reported.
               if(repeatMode == Player.REPEAT_MODE_ONE) {
                  repeatMode = Player.REPEAT_MODE_OFF;
               }

               // The shuffle flag is passed through, so with shuffle on the following item is
               // taken from the shuffle order rather than by plain index.
               nextIndex = timeline.getNextWindowIndex(currentIndex, repeatMode, player.getShuffleModeEnabled());
            }

            // No following item in the timeline
            if(nextIndex == C.INDEX_UNSET) {
               String itemId = viewModel.currentItemId;
               String token = viewModel.sessionToken;
               ExoPlayer currentPlayer = viewModel.player;
               long durationMs;
               if(currentPlayer != null) {
                  durationMs = currentPlayer.getDuration();
               } else {
                  durationMs = 0L;
               }

               // The duration is scaled by 10000 into ticks, so 90000 becomes 900000000; with no
               // player the duration is 0.
               long ticks = 10000L * durationMs;
               // Without both an item id and a token nothing can be sent, so the error flag is
               // raised instead.
               if(itemId != null && token != null) {
                  BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaybackEndedTask(token, itemId, ticks, viewModel, null));
                  // Returning here leaves the error flag untouched once the task has been
                  // launched.
                  return;
               }

               // The error flag is raised only at the real end of the timeline, and only when the
               // item id or the token is missing.
               viewModel.hasError.setValue(Boolean.TRUE);
            }
         }
      }
   }
}
