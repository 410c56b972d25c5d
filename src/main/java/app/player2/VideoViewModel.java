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

/**
 * Holds the player and the observable state of the video screen; this class only ever clears the
 * player field.
 */
public final class VideoViewModel extends AndroidViewModel {
   public static List<EpisodeUi> emptyList = CollectionsKt.emptyList();
   public final boolean autoPlay;
   public String currentItemId;
   public String currentUrl;
   public final MutableState<String> description;
   public final MutableState<List<EpisodeUi>> episodes;
   public final MutableState<CastCrew> errorMessage;
   public final MutableState<Boolean> hasError;
   public ExoPlayer player;
   public final MutableLongState positionMs;
   public long playbackPosition;
   public final MutableState<List<String>> playlist;
   public final MutableState<Boolean> playWhenReady;
   public final MutableState<String> sourceDescription;
   public final MutableState<String> statusText;
   public final MutableState<String> subtitle;
   public final MutableState<String> subtitleUrl;
   public final MutableState<String> thumbnailUrl;
   public final MutableState<String> title;
   public final MutableState<Float> volume;
   public final MutableState<String> infoText;

   /**
    * The title starts as "Stream", errorMessage as null, playWhenReady as true and volume as 0.
    */
   public VideoViewModel(Application application, JellyfinApiWrapper api) {
      super(application);
      this.title = SnapshotStateKt.mutableStateOf("Stream", SnapshotStateKt.structuralEqualityPolicy());
      this.subtitle = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      List emptyItems = EmptyList.INSTANCE;
      this.playlist = SnapshotStateKt.mutableStateOf(emptyItems, SnapshotStateKt.structuralEqualityPolicy());
      this.sourceDescription = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.episodes = SnapshotStateKt.mutableStateOf(emptyItems, SnapshotStateKt.structuralEqualityPolicy());
      this.autoPlay = true;
      this.hasError = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
      this.description = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.errorMessage = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      this.thumbnailUrl = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.subtitleUrl = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.positionMs = SnapshotLongStateKt.mutableLongStateOf(0L);
      this.statusText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.infoText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      this.volume = SnapshotStateKt.mutableStateOf(Float.valueOf(0.0F), SnapshotStateKt.structuralEqualityPolicy());
      this.playWhenReady = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
   }

   @Override
   public final void onCleared() {
      this.releasePlayer();
   }

   /**
    * Tears down the player; with no player it only clears the field, and the field is always null
    * afterwards.
    */
   public final void releasePlayer() {
      ExoPlayer player = this.player;
      if(player != null) {
         // Read first, because the playback info's positions are reset to 0 further down.
         long ticks = player.getCurrentPosition() * 10000L;
         String itemId = this.currentItemId;
         String url = this.currentUrl;
         player.stop();
         // The progress task runs only when both the item id and the url are known.
         if(itemId != null && url != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(NonCancellable.INSTANCE), CoroutineStart.DEFAULT, new ProgressReportTask(url, itemId, ticks, null, 0));
         }

         player.release();
      }

      this.player = null;
   }

   /**
    * Switches the current item; a task for the previous item starts only when it differs from the
    * new one and a url is known.
    */
   public final void selectEpisode(String itemId) {
      String previousItemId = this.currentItemId;
      String url = this.currentUrl;
      if(previousItemId != null && url != null && !Intrinsics.areEqual(previousItemId, itemId)) {
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlayerReportTask(previousItemId, 1, url, 0L, null));
      }

      // Set even when no episode matches, unlike in the listener, so title and description then
      // keep their old values.
      this.currentItemId = itemId;
      Iterator iterator = ((List)this.episodes.getValue()).iterator();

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
      if(episode != null) {
         this.title.setValue(episode.title);
         this.description.setValue(episode.description);
      }

   }

   // Reports the start of the current item to the backend and to Jellyfin
   public final void reportPlaybackStart() {
      String itemId = this.currentItemId;
      if(itemId != null && this.currentUrl != null) {
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlayerReportTask(itemId, 0, this.currentUrl, this.playbackPosition * 10000L, null));
      }
   }

   public final void setPlayWhenReady(boolean playWhenReady) {
      this.playWhenReady.setValue(Boolean.valueOf(playWhenReady));
   }
}
