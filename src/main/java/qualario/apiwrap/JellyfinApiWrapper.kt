package qualario.apiwrap

import android.graphics.Region
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import com.example.qualario2025.api.ItemsResponse
import com.example.qualario2025.api.JellyfinApi
import com.example.qualario2025.api.JellyfinItemDetailFull
import java.io.IOException
import java.util.UUID
import animation.AnimVector
import animation.Arc
import animation.FloatAnimation
import animation.FloatSpring
import animation.VectorAnimationSpec
import buffers.IntStack
import drawing.DrawContext
import graphics.Checks
import graphics.ColorValue
import layout.PositionProvider
import motion.AnimationLookup
import node.NodeLocals
import placement.Placement
import profile.ResultCallback
import spec.FloatSpecAdapter
import state.StateFactory
import theme.ContentColorLocal
import theme.FixedTint
import theme.TintConfiguration
import theme.TintConfigurationLocal
import theme.TintedNode
import units.Direction
import units.PackedOffset
import units.PixelBounds

/**
 * Which type `delegate` holds depends on `kind` (27 API, 1 arcs, 2 spring array, 3 single spring,
 * 5 spec adapter, 11 UUID, 18 state, 22 Region, else IntStack). Each method casts `delegate` to
 * the type it needs, so calling it on another kind throws ClassCastException.
 */
class JellyfinApiWrapper(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?
) : ConnectionFinder, VectorAnimationSpec, ResultCallback, AnimationLookup, PositionProvider {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(api: JellyfinApi) : this(27, api)

    /**
     * Builds one segment per gap between time points. `values` needs one entry per time point, and
     * a single time point yields no arcs.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) : this(1, null) {
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<Arc>>(segmentCount)
        // Starts at 1, so the first mode-3 segment gets 2. An explicit mode 1 or 2 resets the
        // alternation, and an unlisted mode keeps the previous segment's mode.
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
            // Each arc takes one x,y pair, e.g. four values per point give two arcs per segment.
            val pairCount = start.size / 2 + start.size % 2
            arcs[segment] = Array(pairCount) { pair ->
                val x = pair * 2
                val y = x + 1
                Arc(mode, startTime, endTime, start[x], start[y], end[x], end[y])
            }
        }
        delegate = arcs
    }

    constructor(kind: Int) : this(
        kind,
        when (kind) {
            18 -> StateFactory.stateOf(false)
            22 -> Region()
            else -> IntStack(9)
        }
    )

    constructor(uuid: UUID, value: Int, bytes: ByteArray, uuids: Array<UUID>) : this(11, uuid)

    /**
     * Supplying a threshold gives one spring per dimension (kind 2). Otherwise a single spring is
     * shared (kind 3).
     */
    constructor(damping: Float, stiffness: Float, threshold: AnimVector?) : this(
        5,
        FloatSpecAdapter(
            15,
            if (threshold != null) JellyfinApiWrapper(threshold, damping, stiffness) else JellyfinApiWrapper(damping, stiffness)
        )
    )

    constructor(threshold: AnimVector, damping: Float, stiffness: Float) : this(
        2,
        Array(threshold.size()) { FloatSpring(damping, stiffness, threshold.get(it)) }
    )

    /**
     * Uses a visibility threshold of 0.01 when none is given.
     */
    constructor(damping: Float, stiffness: Float) : this(3, FloatSpring(damping, stiffness, 0.01f))

    suspend fun fetchItemsByParent(
        baseUrl: String,
        userId: String,
        parentId: String
    ): ItemsResponse? = try {
        // Any exception, including a failed cast, is caught, so null covers every kind of failure.
        val api = delegate as JellyfinApi
        api.getItemsByParent(baseUrl, userId, parentId, limit = 100).b
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        null
    }

    suspend fun fetchItemDetails(
        baseUrl: String,
        itemId: String
    ): JellyfinItemDetailFull? = try {
        // Unlike the other fetches, a failure here is not logged.
        val api = delegate as JellyfinApi
        api.getItemDetails(baseUrl, itemId).b
    } catch (e: Exception) {
        null
    }

    suspend fun fetchEpisodes(
        baseUrl: String,
        seriesId: String,
        seasonId: String
    ): ItemsResponse? = try {
        val api = delegate as JellyfinApi
        // getEpisodes takes seriesId before baseUrl, which is the reverse of this method's
        // parameter order.
        api.getEpisodes(seriesId, baseUrl, seasonId).b
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        null
    }

    suspend fun fetchSeasons(
        baseUrl: String,
        seriesId: String
    ): ItemsResponse? = try {
        val api = delegate as JellyfinApi
        // getSeasons also takes seriesId first.
        api.getSeasons(seriesId, baseUrl).b
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        null
    }

    suspend fun markAsPlayed(
        baseUrl: String,
        itemId: String
    ): Boolean = try {
        // Returns false on any exception, so false cannot be told apart from a failed call.
        val api = delegate as JellyfinApi
        api.markAsPlayed(baseUrl, itemId).a.y
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        false
    }

    suspend fun unmarkAsPlayed(
        baseUrl: String,
        itemId: String
    ): Boolean = try {
        val api = delegate as JellyfinApi
        api.unmarkAsPlayed(baseUrl, itemId).a.y
    } catch (e: Exception) {
        Log.e("API", "\u274c Keine Verbindung zum Server (${e::class.simpleName})")
        false
    }

    override fun isInfinite(): Boolean {
        return (delegate as FloatSpecAdapter).isInfinite()
    }

    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (delegate as FloatSpecAdapter).durationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun velocityAtNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (delegate as FloatSpecAdapter).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Tries plans until the call is canceled. A plan that is already ready skips connecting.
     */
    override fun find(): PooledConnection {
        var firstException: IOException? = null
        while (!(delegate as ConnectionPlanner).call.canceled) {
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
                        throw failure
                    }
                    if (nextPlan != null) {
                        (delegate as ConnectionPlanner).deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return plan.handleSuccess()
            } catch (e: IOException) {
                // Only the first IOException is thrown, and later ones ride along as suppressed.
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                if (!(delegate as ConnectionPlanner).hasNext(null)) {
                    throw firstException
                }
            }
        }
        // Any collected failures are dropped when the call is canceled.
        throw IOException("Canceled")
    }

    override fun valueAtNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (delegate as FloatSpecAdapter).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun planner(): ConnectionPlanner {
        return delegate as ConnectionPlanner
    }

    override fun onResult(code: Int, data: Any?) {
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
        // For these codes `data` must be a Throwable or null. Codes without a name still reach the
        // receiver, with an empty message.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun calculatePosition(
        anchorBounds: PixelBounds,
        windowSize: Long,
        layoutDirection: Direction,
        popupSize: Long
    ): Long {
        val offset = (delegate as () -> PackedOffset).invoke().packed
        // x lives in the high 32 bits, y in the low 32 bits
        return (Placement.align(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == Direction.Ltr
        ).toLong() shl 32) or
            (Placement.align(
                anchorBounds.top + (offset and 0xffffffffL).toInt(),
                (popupSize and 0xffffffffL).toInt(),
                (windowSize and 0xffffffffL).toInt(),
                true
            ).toLong() and 0xffffffffL)
    }

    @Suppress("UNCHECKED_CAST")
    fun animation(index: Int): FloatAnimation {
        return when (kind) {
            // `index` is only read for kind 2.
            2 -> (delegate as Array<FloatSpring>)[index]
            3 -> delegate as FloatSpring
            else -> delegate as FloatAnimation
        }
    }

    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val context = delegate as DrawContext
        val canvas = context.canvas()
        // Example: a 200×100 area inset by 10 on every side becomes 180×80, with the origin moved
        // to (10,10).
        val width = Float.fromBits((context.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.size() and 0xffffffffL).toInt()) - (bottom + top)
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        // An inset larger than the area makes it negative and fails here before the size changes.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            Checks.fail("Width and height must be greater than or equal to zero")
        }
        context.setSize(size)
        canvas.translate(left, top)
    }

    fun color(): Long {
        when (kind) {
            23 -> {
                val node = delegate as TintedNode
                // Lookup order is the node's own color, then the tint configuration, then the
                // content color.
                var color = node.tintSource.color()
                // 16 stands for an unset color
                if (color == 16L) {
                    val configuration = NodeLocals.current(node, TintConfigurationLocal.local) as TintConfiguration?
                    if (configuration != null) {
                        color = configuration.color
                        if (color != 16L) {
                            return color
                        }
                    }
                    // Reached when no configuration is present or the configuration is also unset.
                    color = (NodeLocals.current(node, ContentColorLocal.local) as ColorValue).value
                }
                return color
            }
            else -> return (delegate as FixedTint).color
        }
    }

    fun rotate(pivot: Long, degrees: Float) {
        val canvas = (delegate as DrawContext).canvas()
        val pivotX = (pivot shr 32).toInt()
        val x = Float.fromBits(pivotX)
        val pivotY = (pivot and 0xffffffffL).toInt()
        // Moving to the pivot and back keeps the pivot point fixed under the rotation.
        canvas.translate(x, Float.fromBits(pivotY))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (delegate as DrawContext).canvas()
        val pivotX = (pivot shr 32).toInt()
        val x = Float.fromBits(pivotX)
        val pivotY = (pivot and 0xffffffffL).toInt()
        // Same pivot handling as rotate, so scaling keeps the pivot fixed.
        canvas.translate(x, Float.fromBits(pivotY))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    fun translate(dx: Float, dy: Float) {
        (delegate as DrawContext).canvas().translate(dx, dy)
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (delegate as FloatSpecAdapter).endVelocity(initialValue, targetValue, initialVelocity)
    }

}
