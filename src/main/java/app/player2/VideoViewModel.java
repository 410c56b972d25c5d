package app.player2;

import a5.h0_2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.Surface;

import androidx.lifecycle.n0_2;

import app.player.PlayerReportTask;

import c1.o1_2;
import c1.q1_2;

import d5.f0_2;
import d5.l0_2;

import h5.c1_2;
import h5.i0_2;

import j9.w0;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import qualario.apiwrap.JellyfinApiWrapper;

import wa.j1_2;

/**
 * Holds the player and the observable state of the video screen; this class only ever clears the
 * player field.
 */
public final class VideoViewModel extends androidx.lifecycle.a_2 {
   public static List emptyList = y9.q_2.i;
   public final boolean autoPlay;
   public String currentItemId;
   public String currentUrl;
   public final q1_2 description;
   public final q1_2 episodes;
   public final q1_2 errorMessage;
   public final q1_2 hasError;
   public h5.b0_2 player;
   public final o1_2 positionMs;
   public long playbackPosition;
   public final q1_2 playlist;
   public final q1_2 playWhenReady;
   public final q1_2 sourceDescription;
   public final q1_2 statusText;
   public final q1_2 subtitle;
   public final q1_2 subtitleUrl;
   public final q1_2 thumbnailUrl;
   public final q1_2 title;
   public final q1_2 volume;
   public final q1_2 infoText;

   /**
    * The title starts as "Stream", errorMessage as null, playWhenReady as true and volume as 0.
    */
   public VideoViewModel(Application application, JellyfinApiWrapper api) {
      super(application);
      this.title = c1.w_2.z("Stream");
      this.subtitle = c1.w_2.z("");
      List emptyItems = y9.q_2.i;
      this.playlist = c1.w_2.z(emptyItems);
      this.sourceDescription = c1.w_2.z("");
      this.episodes = c1.w_2.z(emptyItems);
      this.autoPlay = true;
      this.hasError = c1.w_2.z(Boolean.FALSE);
      this.description = c1.w_2.z("");
      this.errorMessage = c1.w_2.z(null);
      this.thumbnailUrl = c1.w_2.z("");
      this.subtitleUrl = c1.w_2.z("");
      this.positionMs = new o1_2(0L);
      this.statusText = c1.w_2.z("");
      this.infoText = c1.w_2.z("");
      this.volume = c1.w_2.z(Float.valueOf(0.0F));
      this.playWhenReady = c1.w_2.z(Boolean.TRUE);
   }

   @Override
   public final void d() {
      this.releasePlayer();
   }

   /**
    * Tears down the player; with no player it only clears the field, and the field is always null
    * afterwards.
    */
   public final void releasePlayer() {
      h5.b0_2 player = this.player;
      if(player != null) {
         // Read first, because the playback info's positions are reset to 0 further down.
         long ticks = player.S() * 10000L;
         String itemId = this.currentItemId;
         String url = this.currentUrl;
         player.v0();
         player.q0(null);
         player.o0 = new c5.c_2(w0.m);
         // The progress task runs only when both the item id and the url are known.
         if(itemId != null && url != null) {
            wa.z_2.t(n0_2.g(this), b5.j_2.P(db.d_2.k, j1_2.j), null, new ProgressReportTask(url, itemId, ticks, null, 0), 2);
         }

         StringBuilder builder = new StringBuilder("Release ")
               .append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.9.1] [")
               .append(l0_2.a_3).append("] [");
         String registeredModules;
         synchronized(h0_2.class) {
            registeredModules = h0_2.b;
         }

         d5.a_2.k(builder.append(registeredModules).append("]").toString());
         player.v0();
         player.G.j(false);
         player.H.b(false);
         player.I.c(false);
         j7.i_2 deviceIdListener = player.M;
         // unregisterDeviceIdChangeListener exists only from API 34; the context is held weakly
         // and may already be gone.
         if(deviceIdListener != null && Build.VERSION.SDK_INT >= 34) {
            Context context = (Context)((WeakReference)deviceIdListener.j).get();
            if(context != null) {
               context.unregisterDeviceIdChangeListener((h5.a0_2)deviceIdListener.k_2);
            }
         }

         d5.d0_2 listenerHolder = player.L;
         ((d5.h0_2)listenerHolder.g).a.removeCallbacksAndMessages(null);
         ((h5.b0_2)listenerHolder.b).j0((d5.y_2)listenerHolder.c);
         i0_2 internalPlayer = player.t;
         boolean released;
         // The release message is sent once, and only while the playback thread is alive;
         // otherwise it counts as released.
         if(!internalPlayer.R && internalPlayer.r.getThread().isAlive()) {
            internalPlayer.R = true;
            f0_2 clock = internalPlayer.x;
            d5.f_2 condition = new d5.f_2(clock);
            internalPlayer.p.a(7, condition).b();
            released = condition.b(internalPlayer.C);
         } else {
            released = true;
         }

         // A failed wait does not stop the teardown; it is only passed on to listeners.
         if(!released) {
            player.u.e(10, new a5.t_2(18));
         }

         player.u.d();
         player.r.a.removeCallbacksAndMessages(null);
         v5.d_2 bandwidthMeter = player.C;
         i5.e_2 analytics = player.A;
         CopyOnWriteArrayList listeners = ((v5.g_2)bandwidthMeter).c.a;
         // Removing inside the loop is allowed because a CopyOnWriteArrayList iterator walks a
         // snapshot.
         for(v5.c_2 listener : (CopyOnWriteArrayList<v5.c_2>)listeners) {
            if(listener.b == analytics) {
               listener.c = true;
               listeners.remove(listener);
            }
         }

         c1_2 playbackInfo = player.y0;
         if(playbackInfo.p) {
            player.y0 = playbackInfo.a();
         }

         c1_2 idleInfo = h5.b0_2.e0(player.y0, 1);
         player.y0 = idleInfo;
         c1_2 resetInfo = idleInfo.c(idleInfo.b);
         player.y0 = resetInfo;
         resetInfo.q = resetInfo.s;
         player.y0.r = 0L;
         i5.e_2 analyticsCollector = player.A;
         d5.h0_2 handler = analyticsCollector.p;
         handler.c(new androidx.lifecycle.b0_2(11, analyticsCollector));
         player.k0();
         Surface surface = player.f0;
         if(surface != null) {
            surface.release();
            player.f0 = null;
         }

         player.o0 = c5.c_2.c;
         player.s0 = true;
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
      if(previousItemId != null && url != null && !la.k.a(previousItemId, itemId)) {
         wa.z_2.t(n0_2.g(this), db.d_2.k, null, new PlayerReportTask(previousItemId, 1, url, null), 2);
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

   public final void setPlayWhenReady(boolean playWhenReady) {
      this.playWhenReady.setValue(Boolean.valueOf(playWhenReady));
   }
}
