/*
 * Holds the state of a video player screen as Compose snapshot state: title, metadata, episode
 * list, stream details, error flag and play-when-ready flag. Plain fields hold the ExoPlayer, the
 * current item id, the session token and a playback position. selectEpisode and the player
 * listener move currentItemId between episodes and copy title and description from the episode
 * list. Report tasks start only when both the item id and the token are set. releasePlayer, also
 * run when the view model is cleared, stops and frees the player and drops the reference.
 */
package app.player2;

import android.app.Application;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.PlayerReportTask;

import com.example.qualario2025.api.CastCrew;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;

import qualario.apiwrap.JellyfinApiWrapper;

public final class VideoViewModel extends AndroidViewModel {
   /**
    * Static, so one list is shared by every instance and outlives any single view model; it starts
    * empty.
    */
   public static List<EpisodeUi> pendingEpisodes = CollectionsKt.emptyList();
   public final boolean autoPlay;
   /**
    * Plain fields rather than snapshot state, so changing currentItemId or sessionToken does not
    * by itself update any Compose UI.
    */
   public String currentItemId;
   public String sessionToken;
   public final MutableState<String> description;
   public final MutableState<List<EpisodeUi>> episodes;
   public final MutableState<CastCrew> castCrew;
   public final MutableState<Boolean> hasError;
   /**
    * Null until set from outside, and null again after releasePlayer; every use in this class and
    * in the listener checks for null first.
    */
   public ExoPlayer player;
   public final MutableLongState bitrate;
   public long playbackPosition;
   public final MutableState<List<String>> genres;
   public final MutableState<Boolean> playWhenReady;
   public final MutableState<String> rating;
   public final MutableState<String> videoCodec;
   public final MutableState<String> year;
   public final MutableState<String> container;
   public final MutableState<String> thumbnailUrl;
   public final MutableState<String> title;
   public final MutableState<Float> frameRate;
   public final MutableState<String> audioCodec;

   /**
    * The title starts as "Stream", castCrew as null, playWhenReady as true and frameRate as 0.
    */
   public VideoViewModel(Application application, JellyfinApiWrapper api) {
      super(application);
      this.title = SnapshotStateKt.mutableStateOf("Stream", SnapshotStateKt.structuralEqualityPolicy());
      this.year = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      List emptyItems = EmptyList.INSTANCE;
      this.genres = SnapshotStateKt.mutableStateOf(emptyItems, SnapshotStateKt.structuralEqualityPolicy());
      this.rating = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.episodes = SnapshotStateKt.mutableStateOf(emptyItems, SnapshotStateKt.structuralEqualityPolicy());
      this.autoPlay = true;
      this.hasError = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
      this.description = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.castCrew = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      this.thumbnailUrl = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.container = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      // A long-specialised state, so bitrate writes store a primitive long without boxing.
      this.bitrate = SnapshotLongStateKt.mutableLongStateOf(0L);
      this.videoCodec = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.audioCodec = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.frameRate = SnapshotStateKt.mutableStateOf(Float.valueOf(0.0F), SnapshotStateKt.structuralEqualityPolicy());
      this.playWhenReady = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
   }

   @Override
   public final void onCleared() {
      this.releasePlayer();
   }

   public final void releasePlayer() {
      ExoPlayer player = this.player;
      if(player != null) {
         // The position is captured before stop and release, and scaled by 10000 into ticks; for
         // example, 12345 becomes 123450000.
         long ticks = player.getCurrentPosition() * 10000L;
         String itemId = this.currentItemId;
         String token = this.sessionToken;
         // The player is stopped before the report is launched. Release comes after the launch,
         // which is fine because the id, token and ticks were already copied into locals.
         player.stop();
         // The progress task runs only when both the item id and the token are known.
         if(itemId != null && token != null) {
            // NonCancellable replaces the scope's job as parent, so this report keeps running even
            // though the view-model scope is cancelled when the view model is cleared, which is
            // the path through onCleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(NonCancellable.INSTANCE), CoroutineStart.DEFAULT, new ProgressReportTask(token, itemId, ticks, null, 0));
         }

         player.release();
      }

      // The reference is cleared even when it was already null, so a second call, or onCleared
      // after a manual release, does nothing.
      this.player = null;
   }

   /**
    * Switches the current item; a task for the previous item starts only when it differs from the
    * new one and a token is known.
    */
   public final void selectEpisode(String itemId) {
      String previousItemId = this.currentItemId;
      String token = this.sessionToken;
      if(previousItemId != null && token != null && !Intrinsics.areEqual(previousItemId, itemId)) {
         // The report for the item being left is sent with a position of 0L rather than the
         // player's current position.
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlayerReportTask(previousItemId, 1, token, 0L, null));
      }

      // Unlike the listener, the id is stored before the search, so currentItemId changes even
      // when no episode matches.
      this.currentItemId = itemId;
      Iterator iterator = this.episodes.getValue().iterator();

      Object found;
      while(true) {
         if(!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         if(((EpisodeUi)found).itemId.equals(itemId)) {
            break;
         }
      }

      EpisodeUi episode = (EpisodeUi)found;
      // With no match, title and description keep their old values while currentItemId already
      // names the new item.
      if(episode != null) {
         this.title.setValue(episode.title);
         this.description.setValue(episode.description);
      }

   }

   // Reports the start of the current item to the backend and to Jellyfin
   public final void reportPlaybackStart() {
      String itemId = this.currentItemId;
      if(itemId != null && this.sessionToken != null) {
         // playbackPosition is scaled by 10000 into ticks, so 5000 is sent as 50000000; the token
         // is read from the field again for the task.
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlayerReportTask(itemId, 0, this.sessionToken, this.playbackPosition * 10000L, null));
      }
   }

   public final void setPlayWhenReady(boolean playWhenReady) {
      // Writes only the snapshot state; the player object is not called here.
      this.playWhenReady.setValue(Boolean.valueOf(playWhenReady));
   }
}
