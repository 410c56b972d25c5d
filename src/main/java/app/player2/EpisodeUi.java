/*
 * Immutable value for one episode entry: title, stream url, episode number, item id and
 * description. Equality, hashing and the text form are each built from all five fields. The view
 * model's episode list is searched by itemId to find the entry matching the current media item.
 */
package app.player2;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeUi {
   public final String description;
   public final int episodeNumber;
   public final String itemId;
   public final String title;
   public final String url;

   public EpisodeUi(String title, String url, int episodeNumber, String itemId, String description) {
      // url and description are rejected when null, with an exception naming the parameter; title
      // and itemId are accepted as null.
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(description, "description");
      this.title = title;
      this.url = url;
      this.episodeNumber = episodeNumber;
      this.itemId = itemId;
      this.description = description;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EpisodeUi)) {
         return false;
      } else {
         EpisodeUi episode = (EpisodeUi)other;
         // Fields are compared one after another and the first mismatch returns false; a null
         // title or itemId equals only another null.
         if(!Intrinsics.areEqual(this.title, episode.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.url, episode.url)) {
            return false;
         } else if(this.episodeNumber != episode.episodeNumber) {
            return false;
         } else if(!Intrinsics.areEqual(this.itemId, episode.itemId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.description, episode.description);
         }
      }
   }

   @Override
   public final int hashCode() {
      // title and itemId may be null (as equals allows): a null one hashes as 0.
      int titleHash = Objects.hashCode(this.title);
      int urlHash = this.url.hashCode();
      int numberHash = Integer.hashCode(this.episodeNumber);
      int itemIdHash = Objects.hashCode(this.itemId);
      // This is a 31-based fold over title, url, number, itemId and description, with the
      // description hash added last and not multiplied. Since equals uses the same five fields,
      // equal episodes always hash alike.
      return this.description.hashCode() + (((titleHash * 31 + urlHash) * 31 + numberHash) * 31 + itemIdHash) * 31;
   }

   @Override
   public final String toString() {
      // Produces text such as EpisodeUi(title=null, url=..., episodeNumber=3, ...); a null field
      // prints as null.
      StringBuilder builder = new StringBuilder();
      builder.append("EpisodeUi(title=");
      builder.append(this.title);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", episodeNumber=");
      builder.append(this.episodeNumber);
      builder.append(", itemId=");
      builder.append(this.itemId);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(")");
      return builder.toString();
   }
}
