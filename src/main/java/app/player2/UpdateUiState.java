/*
 * Value pair of an update flag and an optional UpdateInfo, with equality, hashing and text form
 * taken over both fields.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

import com.example.qualario2025.api.UpdateInfo;

public final class UpdateUiState {
   public final boolean hasUpdate;
   public final UpdateInfo info;

   /**
    * The int argument is ignored; this builds the no-update state, with hasUpdate false and a null
    * info.
    */
   public UpdateUiState(int unused) {
      this(false, (UpdateInfo)null);
   }

   public UpdateUiState(boolean hasUpdate, UpdateInfo info) {
      this.hasUpdate = hasUpdate;
      this.info = info;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UpdateUiState)) {
         return false;
      } else {
         UpdateUiState state = (UpdateUiState)other;
         if(this.hasUpdate != state.hasUpdate) {
            return false;
         } else {
            return Intrinsics.areEqual(this.info, state.info);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, and a null info adds 0. The
      // default state therefore hashes to 1237 * 31 = 38347.
      int result = Boolean.hashCode(this.hasUpdate) * 31;
      UpdateInfo info = this.info;
      int infoHash;
      if(info == null) {
         infoHash = 0;
      } else {
         infoHash = info.hashCode();
      }

      return result + infoHash;
   }

   @Override
   public final String toString() {
      return "UpdateUiState(hasUpdate=" + this.hasUpdate + ", info=" + this.info + ")";
   }
}
