/*
 * Wraps one untyped delegate and a kind tag, and serves as a Jellyfin API client, a vectorized
 * animation spec, a connection finder, a profile-install callback, a popup positioner and a
 * draw-transform and tint helper, depending on the delegate. Each constructor picks the kind and
 * builds or stores the delegate. Each group of methods casts the delegate to the one type it
 * needs, so calling a method that does not match how the instance was built throws
 * ClassCastException; the network methods catch that along with everything else and return null or
 * false. Only animation() and color() read kind; every other method relies on the cast alone.
 */
package qualario.apiwrap

import android.graphics.Region
import android.util.Log
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import com.example.qualario2025.api.ItemsResponse
import com.example.qualario2025.api.JellyfinApi
import com.example.qualario2025.api.JellyfinItemDetailFull
import com.example.qualario2025.api.JellyfinUser
import com.example.qualario2025.api.PlaybackProgressRequest
import java.io.IOException
import java.util.UUID
import animation.Arc
import animation.get
import animation.size
import buffers.IntStack
import graphics.Checks
import motion.AnimationLookup
import okhttp3.internal.connection.RealConnection
import placement.Placement
import spec.FloatSpecAdapter
import theme.FixedTint
import theme.TintedNode

class JellyfinApiWrapper(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?
) : ConnectionFinder, VectorizedAnimationSpec<AnimationVector>, ProfileInstaller.DiagnosticsCallback, AnimationLookup, PopupPositionProvider {

    /**
     * The flag is not read; the instance starts with a null delegate.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(api: JellyfinApi) : this(27, api)

    /**
     * Needs at least one time point, values holding one array per time point and arcModes holding
     * one entry per segment; for example, three time points give two segments. An arcMode outside
     * 0 to 5 keeps the previous segment's mode.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) : this(1, null) {
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<Arc>>(segmentCount)
        // Starting at 1 makes the first arcMode 3 resolve to 2; for example, modes [3, 3, 0] yield
        // 2, then 1, then 3, while lastStart stays 1.
        var lastStart = 1
        var mode = 1
        for (segment in 0 until segmentCount) {
            // mode 3 flips between the two start directions
            when (arcModes[segment]) {
                0 -> mode = 3
                1 -> {
                    lastStart = 1
                    mode = lastStart
                }
                2 -> {
                    lastStart = 2
                    mode = lastStart
                }
                3 -> {
                    lastStart = if (lastStart != 1) 1 else 2
                    mode = lastStart
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = values[segment]
            val end = values[segment + 1]
            val startTime = timePoints[segment]
            val endTime = timePoints[segment + 1]
            // Each arc takes one x,y pair, e.g. four values per point give two arcs per segment; an odd
            // count's last arc takes 0 as its y.
            val pairCount = start.size / 2 + start.size % 2
            // Each end array must be at least as long as the even-length part of its start array,
            // because end[x] is read without a fallback.
            arcs[segment] = Array(pairCount) { pair ->
                val x = pair * 2
                val y = x + 1
                Arc(mode, startTime, endTime, start[x], start.getOrElse(y) { 0f }, end[x], end.getOrElse(y) { 0f })
            }
        }
        // The kind stays 1 while the delegate becomes the per-segment array of Arc arrays.
        delegate = arcs
    }

    /**
     * Kind 18 gets a MutableState that starts false, kind 22 gets an empty Region, and every other
     * kind gets an IntStack built with 9.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            18 -> mutableStateOf(false)
            22 -> Region()
            else -> IntStack(9)
        }
    )

    constructor(uuid: UUID, value: Int, bytes: ByteArray, uuids: Array<UUID>) : this(11, uuid)

    /**
     * A non-null threshold gives one spring per vector dimension (kind 2); otherwise one shared
     * spring is used (kind 3). Either one is wrapped in a FloatSpecAdapter with 15. Only instances
     * built here satisfy the FloatSpecAdapter casts in the animation-spec overrides.
     */
    constructor(damping: Float, stiffness: Float, threshold: AnimationVector?) : this(
        5,
        FloatSpecAdapter(
            15,
            if (threshold != null) JellyfinApiWrapper(threshold, damping, stiffness) else JellyfinApiWrapper(damping, stiffness)
        )
    )

    /**
     * Component i of the threshold becomes the visibility threshold of spring i, so animation(i)
     * returns the spring for dimension i.
     */
    constructor(threshold: AnimationVector, damping: Float, stiffness: Float) : this(
        2,
        Array(threshold.size()) { FloatSpringSpec(damping, stiffness, threshold.get(it)) }
    )

    /**
     * Every dimension shares this one spring with a visibility threshold of 0.01.
     */
    constructor(damping: Float, stiffness: Float) : this(3, FloatSpringSpec(damping, stiffness, 0.01f))

    /**
     * Any exception, including a failed cast of a delegate that is not a JellyfinApi, is logged by
     * exception class name only and turned into null. Otherwise the result is whatever body()
     * returns.
     */
    suspend fun fetchItemsByParent(
        userId: String,
        parentId: String,
        itemTypes: String
    ): ItemsResponse? = try {
        val api = delegate as JellyfinApi
        // Asks for at most 100 children in a single request, and no further pages are fetched.
        api.getItemsByParent(userId, parentId, itemTypes, limit = 100).body()
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        null
    }

    /**
     * Unlike the other fetches, failures are swallowed without a log entry.
     */
    suspend fun fetchItemDetails(
        userId: String,
        itemId: String
    ): JellyfinItemDetailFull? = try {
        val api = delegate as JellyfinApi
        api.getItemDetails(userId, itemId).body()
    } catch (e: Exception) {
        null
    }

    suspend fun fetchEpisodes(
        userId: String,
        seriesId: String,
        seasonId: String
    ): ItemsResponse? = try {
        val api = delegate as JellyfinApi
        // getEpisodes takes seriesId before userId, which is the reverse of this method's
        // parameter order.
        api.getEpisodes(seriesId, userId, seasonId).body()
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        null
    }

    suspend fun fetchSeasons(
        userId: String,
        seriesId: String
    ): ItemsResponse? = try {
        val api = delegate as JellyfinApi
        // getSeasons also takes the series first.
        api.getSeasons(seriesId, userId).body()
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        null
    }

    /**
     * Returns true only for a successful response; a thrown exception and a rejected request both
     * give false, so callers cannot tell them apart.
     */
    suspend fun markAsPlayed(
        userId: String,
        itemId: String
    ): Boolean = try {
        val api = delegate as JellyfinApi
        api.markAsPlayed(userId, itemId).isSuccessful
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        false
    }

    suspend fun unmarkAsPlayed(
        userId: String,
        itemId: String
    ): Boolean = try {
        val api = delegate as JellyfinApi
        api.unmarkAsPlayed(userId, itemId).isSuccessful
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        false
    }

    /**
     * True marks the item played and false unmarks it; the result is that call's success flag.
     */
    suspend fun reportItemSeen(userId: String, itemId: String, watched: Boolean): Boolean =
        if (watched) markAsPlayed(userId, itemId) else unmarkAsPlayed(userId, itemId)

    // A position of the user's playback session (the token names the user); finished means stopped
    suspend fun reportPlaybackProgress(
        userId: String? = null,
        itemId: String,
        positionTicks: Long,
        isFinished: Boolean = false,
        isPlaying: Boolean = false
    ): Boolean = try {
        val api = delegate as JellyfinApi
        // The third field is the negation of isPlaying, so the defaults send itemId, positionTicks
        // and true. A finished report goes to the stopped endpoint, and any other report goes to
        // the progress endpoint.
        val request = PlaybackProgressRequest(itemId, positionTicks, !isPlaying)
        (if (isFinished) api.reportPlaybackStopped(request) else api.reportPlaybackProgress(request)).isSuccessful
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        false
    }

    /**
     * The result says whether the add or remove request succeeded, not what the item's favorite
     * state now is.
     */
    suspend fun toggleFavorite(userId: String, itemId: String, newState: Boolean): Boolean = try {
        val api = delegate as JellyfinApi
        (if (newState) api.addFavorite(userId, itemId) else api.removeFavorite(userId, itemId)).isSuccessful
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        false
    }

    /**
     * Returns null on any exception, without logging.
     */
    suspend fun fetchUserViews(userId: String): ItemsResponse? = try {
        (delegate as JellyfinApi).getUserViews(userId).body()
    } catch (e: Exception) {
        null
    }

    suspend fun fetchCurrentUser(token: String): JellyfinUser? = try {
        (delegate as JellyfinApi).getCurrentUser(token).body()
    } catch (e: Exception) {
        null
    }

    /**
     * Delegates to the FloatSpecAdapter, which exists only on instances from the (damping,
     * stiffness, threshold) constructor.
     */
    override val isInfinite: Boolean get() {
        return (delegate as FloatSpecAdapter).isInfinite()
    }

    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        return (delegate as FloatSpecAdapter).durationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (delegate as FloatSpecAdapter).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Loops until the planner's call is canceled, taking one plan per pass. A plan that is already
     * ready skips connecting and goes straight to handleSuccess. Otherwise TCP runs first, then
     * TLS when TCP gave neither a next plan nor a failure. A next plan is pushed to the front of
     * deferredPlans before the loop restarts.
     */
    override fun find(): RealConnection {
        var firstException: IOException? = null
        while (!(delegate as ConnectionPlanner).call.isCanceled()) {
            try {
                val plan = (delegate as ConnectionPlanner).plan()
                if (!plan.isReady()) {
                    var result = plan.connectTcp()
                    // a TCP result with neither a follow-up plan nor a failure continues with TLS
                    if (result.nextPlan == null && result.failure == null) {
                        result = plan.connectTls()
                    }
                    val nextPlan = result.nextPlan
                    val failure = result.failure
                    if (failure != null) {
                        // A failure that is an IOException is handled by the catch below like any
                        // other failed attempt.
                        throw failure
                    }
                    if (nextPlan != null) {
                        (delegate as ConnectionPlanner).deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return plan.handleSuccess()
            } catch (e: IOException) {
                // The first IOException is the one reported, and later ones are attached to it as
                // suppressed exceptions, so all attempts stay visible.
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                // If the planner has no further route to try, the collected first exception is
                // rethrown; otherwise the loop tries again.
                if (!(delegate as ConnectionPlanner).hasNext(null)) {
                    throw firstException
                }
            }
        }
        // Reached only when cancellation stops the loop before any plan succeeded or ran out.
        throw IOException("Canceled")
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (delegate as FloatSpecAdapter).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Returns the delegate itself, which find() also drives.
     */
    override fun planner(): ConnectionPlanner {
        return delegate as ConnectionPlanner
    }

    /**
     * The code-to-name table only feeds the log message; codes 9 and unknown codes map to an empty
     * string. For codes 6, 7 and 8, data must be a Throwable or null. Every code, logged or not,
     * is forwarded to the receiver.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    // DiagnosticsCallback also asks for this one; diagnostics are ignored here.
    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    /**
     * The delegate is a lambda whose packed IntOffset is added to the anchor's left and top. Each
     * axis is then passed to Placement.align with the popup and window extent on that axis. The x
     * axis passes whether the layout is left-to-right, while the y axis always passes true. For
     * example, anchor left 100 with offset x 8 hands 108 to align.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupSize: IntSize
    ): IntOffset {
        val offset = (delegate as () -> IntOffset).invoke().packedValue
        // x lives in the high 32 bits, y in the low 32 bits
        return IntOffset((Placement.align(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupSize.packedValue shr 32).toInt(),
            (windowSize.packedValue shr 32).toInt(),
            layoutDirection == LayoutDirection.Ltr
        ).toLong() shl 32) or
            (Placement.align(
                anchorBounds.top + (offset and 0xffffffffL).toInt(),
                (popupSize.packedValue and 0xffffffffL).toInt(),
                (windowSize.packedValue and 0xffffffffL).toInt(),
                true
            ).toLong() and 0xffffffffL))
    }

    /**
     * Kind 2 returns the spring for that dimension, kind 3 returns the same spring for any index,
     * and any other kind casts the delegate directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun animation(index: Int): FloatAnimationSpec {
        return when (kind) {
            2 -> (delegate as Array<FloatSpringSpec>)[index]
            3 -> delegate as FloatSpringSpec
            else -> delegate as FloatAnimationSpec
        }
    }

    /**
     * Shrinks the draw size by the insets and moves the origin to the top-left inset. For example,
     * a 100 by 50 size with insets 10, 5, 10, 5 becomes 80 by 40 with translate(10, 5). Nothing
     * here restores the size or translation, so the caller must undo both.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val context = delegate as DrawContext
        val canvas = context.canvas
        val width = Float.fromBits((context.size.packedValue shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.size.packedValue and 0xffffffffL).toInt()) - (bottom + top)
        // Repacks width into the high 32 bits and height into the low 32 bits as raw float bits,
        // the layout Size expects.
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        // A negative width or height, meaning the insets exceed the size, goes to Checks.fail
        // before the size is changed.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            Checks.fail("Width and height must be greater than or equal to zero")
        }
        context.size = Size(size)
        canvas.translate(left, top)
    }

    /**
     * For kind 23, the node's own tint wins. If it is unset, the ripple configuration's color is
     * used when present and set, and LocalContentColor is the last fallback. Every other kind
     * returns the FixedTint's stored color.
     */
    fun color(): Long {
        when (kind) {
            23 -> {
                val node = delegate as TintedNode
                var color = node.tintSource().value.toLong()
                // 16 stands for an unset color
                if (color == 16L) {
                    val configuration = node.currentValueOf(LocalRippleConfiguration) as RippleConfiguration?
                    if (configuration != null) {
                        color = configuration.color.value.toLong()
                        if (color != 16L) {
                            return color
                        }
                    }
                    color = (node.currentValueOf(LocalContentColor) as Color).value.toLong()
                }
                return color
            }
            else -> return (delegate as FixedTint).color
        }
    }

    /**
     * The pivot packs float bits as x in the high half and y in the low half. Translating to the
     * pivot, rotating, then translating back makes the rotation turn around the pivot instead of
     * the canvas origin; for example, pivot (50, 20) gives translate(50, 20), rotate,
     * translate(-50, -20).
     */
    fun rotate(pivot: Long, degrees: Float) {
        val canvas = (delegate as DrawContext).canvas
        val pivotX = (pivot shr 32).toInt()
        val x = Float.fromBits(pivotX)
        val pivotY = (pivot and 0xffffffffL).toInt()
        canvas.translate(x, Float.fromBits(pivotY))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    /**
     * Uses the same pivot sandwich as rotate. For example, scale 2 about pivot (10, 0) keeps x =
     * 10 fixed and moves x = 0 to -10.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (delegate as DrawContext).canvas
        val pivotX = (pivot shr 32).toInt()
        val x = Float.fromBits(pivotX)
        val pivotY = (pivot and 0xffffffffL).toInt()
        canvas.translate(x, Float.fromBits(pivotY))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    fun translate(dx: Float, dy: Float) {
        (delegate as DrawContext).canvas.translate(dx, dy)
    }

    /**
     * Like the other animation-spec overrides, this needs the FloatSpecAdapter delegate.
     */
    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (delegate as FloatSpecAdapter).endVelocity(initialValue, targetValue, initialVelocity)
    }

}
