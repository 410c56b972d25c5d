/*
 * Renders the header item of a series detail list with Jetpack Compose: a hero row holding a
 * poster column (poster, quality badge, a gradient with favorite, played and shuffle buttons, then
 * a trailer and version-switch row), a fixed spacer, and a weighted info column (network logo,
 * title, rating, year, age rating, genres, overview). Display values are read from the
 * constructor's state holders. Series metadata from seriesState is preferred, and item data from
 * itemState fills in title, year and overview when it is missing. Availability decides the badge,
 * the trailer label and the switch. Clicks go to callback objects remembered in the composer and
 * rebuilt only when their inputs change.
 */
package app.player;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.navigation.NavHostController;

import com.example.qualario2025.api.AvailabilityResponse;
import com.example.qualario2025.api.BackendGenre;
import com.example.qualario2025.api.BackendNetwork;
import com.example.qualario2025.api.JellyfinItemDetailFull;
import com.example.qualario2025.api.SeriesFullDetailsResponse;
import com.example.qualario2025.api.UserData;

import java.util.Arrays;
import java.util.List;

import icons.FilledShuffle;
import icons.VectorKit;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import qualario.apiwrap.JellyfinApiWrapper;
import runtime.RuntimeKit;
import bridge.CoilCalls;
import bridge.LayoutNodes;
import bridge.Material3Calls;
import graphics.Brushes;
import graphics.Colors;
import layout.Arrangements;
import layout.LayoutKit;
import layout.Sizing;
import foundation.BasicTextKit;
import foundation.Decorations;
import shapes.Shapes;
import textlayout.TextStyles;

/**
 * SeriesDetailScreen LazyColumn item content (hero header, quality/trailer buttons,
 * title, metadata, overview). Pure Compose render.
 */
public final class SeriesDetailItem implements Function3 {

    /**
     * Media-server id of the shown item; it is compared against the HD, UHD and 3D ids of the
     * availability to pick the badge text, the trailer label and which version the switch button
     * targets.
     */
    public final String itemId;
    /**
     * Series metadata holder, read through DetailUtils.getSeriesDetails every time; it is also an
     * invalidation key for the shuffle and trailer callbacks and is passed into both.
     */
    public final MutableState seriesState;
    /**
     * Holds an AvailabilityResponse or null; while it is null no quality badge, trailer button or
     * version switch is emitted.
     */
    public final State availabilityState;
    /**
     * Handed to the favorite, played and shuffle callbacks; a different instance, checked by
     * identity through changedInstance, makes each of them be rebuilt.
     */
    public final JellyfinApiWrapper playbackRepository;
    public final Context context;
    /**
     * Used as the accent color: passed to all three round icon buttons, used as the focused fill
     * of the trailer and switch buttons, and used as the spinner color.
     */
    public final long backgroundColor;
    /**
     * Only forwarded to PlayCallback and used as one of its invalidation keys; nothing in the
     * layout depends on it.
     */
    public final boolean isSeries;
    public final String title;
    /**
     * Forwarded to PlayCallback as trailerSelection and compared with changed, so a different
     * State object rebuilds the shuffle action.
     */
    public final State episodes;
    /**
     * Passed to both the shuffle and trailer callbacks; a new launcher instance rebuilds both.
     */
    public final ActivityResultLauncher launcher;
    /**
     * Media-server item holder, read through DetailUtils.getItemDetails for favorite, played,
     * title, year, official rating and overview; it is captured by several callbacks but is not
     * one of their invalidation keys.
     */
    public final MutableState itemState;
    /**
     * Only handed to the played action together with the played flag read from itemState.
     */
    public final MutableState playedState;
    /**
     * Only handed to TrailerLaunchCallback; it is one of that callback's invalidation keys.
     */
    public final CoroutineScope scope;
    public final TrailerSource trailerSource;
    public final NavHostController navController;
    /**
     * Boolean state; while it holds true the trailer button is replaced by a spinner of the same
     * height.
     */
    public final MutableState trailerLoading;
    /**
     * Attached to the title text so focus requested on it lands on the title.
     */
    public final FocusRequester titleFocus;

    /**
     * Only stores the arguments; no state is read and nothing is emitted until invoke runs during
     * composition.
     */
    public SeriesDetailItem(String itemId,
            MutableState seriesState, State availabilityState, JellyfinApiWrapper playbackRepository, Context context,
            long backgroundColor, boolean isSeries, String title,
            State episodes, ActivityResultLauncher launcher, MutableState itemState, MutableState playedState,
            CoroutineScope scope, TrailerSource trailerSource, NavHostController navController, MutableState trailerLoading, FocusRequester titleFocus) {
        this.itemId = itemId;
        this.seriesState = seriesState;
        this.availabilityState = availabilityState;
        this.playbackRepository = playbackRepository;
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.isSeries = isSeries;
        this.title = title;
        this.episodes = episodes;
        this.launcher = launcher;
        this.itemState = itemState;
        this.playedState = playedState;
        this.scope = scope;
        this.trailerSource = trailerSource;
        this.navController = navController;
        this.trailerLoading = trailerLoading;
        this.titleFocus = titleFocus;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        LazyItemScope itemScope = (LazyItemScope) scopeObj;
        Composer composerArg = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Throws with the parameter name when the scope is null, before any group or node is
        // opened.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Only bits 0x01 and 0x10 of changed are tested. Example: changed 16 (0x10) masks to 16,
        // so shouldRender is false; changed 17 or 0 gives true. When shouldExecute returns false the whole
        // body is skipped and only skipToGroupEnd runs, in the else branch at the end.
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        // The cast requires the runtime's own ComposerImpl, because shouldExecute, getInserting,
        // createNode and useNode are called on it directly.
        ComposerImpl composer = (ComposerImpl) composerArg;
        if (composer.shouldExecute(shouldRender, changedBit)) {
            // Hero
            Modifier.Companion modifier = Modifier.Companion;
            // The hero row spans the full width and holds three children in order: the poster
            // column, a 60-wide spacer and the weighted info column.
            Modifier heroBase = SizeKt.fillMaxWidth(modifier, 1.0F);
            float zeroDp = 0;
            Modifier heroModifier = LayoutKit.paddingWithDefaults(heroBase, 0.0F, zeroDp, 0.0F, 20, 5);
            Alignment.Vertical alignTop = Alignment.Companion.getTop();
            Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
            MeasurePolicy heroPolicy = RowKt.rowMeasurePolicy(arrangementStart, alignTop, composer, 48);
            int heroHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap heroLocals = composer.getCurrentCompositionLocalMap();
            Modifier heroMaterialized = ComposedModifierKt.materializeModifier(composer, heroModifier);
            Function0 heroFactory = ComposeUiNode.Companion.getConstructor();
            // Each layout node here follows one sequence: read the composite key hash and local
            // map, materialize the modifier, call startReusableNode, create the node while
            // inserting or reuse the existing one otherwise, then set policy, locals, key hash and
            // modifier. Every startReusableNode is matched by exactly one later endNode. For this
            // hero row the matching endNode is the last call before the else branch, so any added
            // node must be closed inside it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(heroFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, heroPolicy, composer, heroLocals, heroHash), composer, composer, heroMaterialized);
            // The poster column has a fixed width of 180; the poster, the gradient buttons and the
            // quality row all size themselves against that width.
            Modifier posterColumnModifier = Sizing.width(modifier, 180);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
            // Children of the poster column are centered horizontally and stacked from the top.
            MeasurePolicy posterColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, centerHorizontally, composer, 48);
            int posterColumnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap posterColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier posterColumnMaterialized = ComposedModifierKt.materializeModifier(composer, posterColumnModifier);
            Function0 posterColumnFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(posterColumnFactory);
            } else {
                composer.useNode();
            }
            RuntimeKit.set(composer, posterColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            RuntimeKit.set(composer, posterColumnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            LayoutNodes.setKeyHashAndModifier(composer, posterColumnHash, composer, composer, posterColumnMaterialized);
            // Poster image
            Modifier posterFill = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0F), 0.6666667F, false);
            float mediumSize = 16;
            // Clip and border use the same 16-radius rounded shape, so the image corners and the
            // 1-wide, 15% white outline follow the same curve.
            Modifier posterClipped = ClipKt.clip(posterFill, Shapes.rounded(mediumSize));
            Modifier posterBordered = Decorations.border(posterClipped, 1, Colors.withAlpha(Colors.WHITE, 0.15F), Shapes.rounded(mediumSize));
            Alignment topStart = Alignment.Companion.getTopStart();
            // The poster box places children at top start by default; the badge and the gradient
            // choose their own corners through boxScope.align.
            MeasurePolicy posterBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int posterBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap posterBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier posterBoxMaterialized = ComposedModifierKt.materializeModifier(composer, posterBordered);
            Function0 posterBoxFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(posterBoxFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, posterBoxPolicy, composer, posterBoxLocals, posterBoxHash), composer, composer, posterBoxMaterialized);
            MutableState seriesState = this.seriesState;
            // While series details are missing, the poster URL is null, and asyncImage is called
            // with a null model.
            SeriesFullDetailsResponse seriesDetails = DetailUtils.getSeriesDetails(seriesState);
            // Crop with fillMaxSize fills the whole 2:3 box; a poster with other proportions is
            // cut at its edges rather than letterboxed.
            CoilCalls.asyncImage(seriesDetails != null ? seriesDetails.getPoster_url() : null, null, SizeKt.fillMaxSize(modifier, 1.0F), ContentScale.Companion.getCrop(), 0.0F, null, composer,
                    1573296, 4024);
            State availability = this.availabilityState;
            // Availability is read here to decide whether the badge exists. It is read again for
            // the badge and for the quality row, and all these reads are of the same State object
            // within one composition.
            AvailabilityResponse currentAvailability = (AvailabilityResponse) availability.getValue();
            String currentItemId = this.itemId;
            // Starts as "HD" and is changed to "UHD" only in the switch branch when the current
            // item is the HD version.
            String switchLabel = "HD";
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Quality badge (4K/HD)
            if (currentAvailability != null) {
                composer.startReplaceGroup(619810833);
                AvailabilityResponse badgeAvailability = (AvailabilityResponse) availability.getValue();
                // is4K is true only when itemId equals uhdId. For example, an itemId equal to
                // threedId, or matching no id at all, gives the "HD" badge.
                boolean is4K = Intrinsics.areEqual(currentItemId, badgeAvailability != null ? badgeAvailability.getUhdId() : null);
                // Aligned to the top-end corner of the poster and inset by 8 from its edges.
                Modifier badgeAligned = LayoutKit.padding(boxScope.align(modifier, Alignment.Companion.getTopEnd()), 8);
                long badgeColor;
                if (is4K) {
                    // The 4K badge uses a fixed color constant with black text; the HD badge uses
                    // black at 70% alpha with white text.
                    badgeColor = ColorKt.Color(4294956800L);
                } else {
                    badgeColor = Colors.withAlpha(Colors.BLACK, 0.7F);
                }
                // Background comes before padding in the chain, so the 6 and 2 of padding lie
                // inside the colored rounded shape.
                Modifier badgeModifier = LayoutKit.padding(Decorations.background(badgeAligned, badgeColor, Shapes.rounded(4)), 6, 2);
                MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int badgeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
                Function0 badgeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(badgeFactory);
                } else {
                    composer.useNode();
                }
                LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, badgePolicy, composer, badgeLocals, badgeHash), composer, composer, badgeMaterialized);
                String badgeText = is4K ? "4K" : "HD";
                long badgeTextColor = is4K ? Colors.BLACK : Colors.WHITE;
                long badgeFontSize = TextUnitKt.getSp(11);
                FontWeight badgeWeight = FontWeight.Companion.getBold();
                BasicTextKit.basicText(badgeText, null, TextStyles.create(badgeTextColor, badgeFontSize, badgeWeight, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer, 0,
                        1018);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // The empty group with its own key keeps the group structure balanced. When
                // availability turns null, the key change makes the composer drop the old badge
                // node instead of matching it against nothing.
                composer.startReplaceGroup(621119715);
                composer.endReplaceGroup();
            }
            // Bottom gradient
            Modifier gradientModifier = BackgroundKt.background(SizeKt.fillMaxWidth(boxScope.align(modifier, Alignment.Companion.getBottomCenter()), 1.0F),
                    Brushes.verticalGradient(CollectionsKt.listOf(new Color[]{Colors.boxed(Colors.TRANSPARENT), Colors.boxed(Colors.withAlpha(Colors.BLACK, 0.8F))}), 0.0F,
                    200.0F, 8), RectangleShapeKt.getRectangleShape(), 1.0F);
            float smallGap = 12;
            float largeGap = 24;
            // largeGap and smallGap pad the gradient box, so the buttons inside sit within the
            // darkened area rather than on its edge.
            Modifier gradientPadded = LayoutKit.paddingWithDefaults(gradientModifier, 0.0F, largeGap, 0.0F, smallGap, 5);
            MeasurePolicy gradientPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int gradientHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap gradientLocals = composer.getCurrentCompositionLocalMap();
            Modifier gradientMaterialized = ComposedModifierKt.materializeModifier(composer, gradientPadded);
            Function0 gradientFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(gradientFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, gradientPolicy, composer, gradientLocals, gradientHash), composer, composer, gradientMaterialized);
            // Action icons row
            Modifier actionsModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical centerAlign = Alignment.Companion.getCenterVertically();
            // SpaceBetween puts the first button at the start edge, the last at the end edge and
            // the middle one in the remaining space between them, with vertical centering.
            MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerAlign, composer, 54);
            int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, actionsModifier);
            Function0 actionsFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(actionsFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, actionsPolicy, composer, actionsLocals, actionsHash), composer, composer, actionsMaterialized);
            MutableState itemState = this.itemState;
            JellyfinItemDetailFull favoriteItem = DetailUtils.getItemDetails(itemState);
            UserData favoriteUserData;
            boolean favoriteActive;
            // A null item, null userData or a null isFavorite all count as not favorite; only
            // Boolean.TRUE sets the flag.
            if (favoriteItem != null && (favoriteUserData = favoriteItem.getUserData()) != null) {
                favoriteActive = Intrinsics.areEqual(favoriteUserData.getIsFavorite(), Boolean.TRUE);
            } else {
                favoriteActive = false;
            }
            ImageVector favoriteIcon = favoriteActive ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
            // The same favorite flag is derived a second time for the tint: red when favorite,
            // white otherwise, while the icon switches between filled and outlined.
            JellyfinItemDetailFull favoriteTintItem = DetailUtils.getItemDetails(itemState);
            UserData favoriteTintUserData;
            boolean favoriteTinted;
            if (favoriteTintItem != null && (favoriteTintUserData = favoriteTintItem.getUserData()) != null) {
                favoriteTinted = Intrinsics.areEqual(favoriteTintUserData.getIsFavorite(), Boolean.TRUE);
            } else {
                favoriteTinted = false;
            }
            long favoriteTint = favoriteTinted ? Colors.RED : Colors.WHITE;
            JellyfinApiWrapper repository = playbackRepository;
            boolean repositoryChanged = composer.changedInstance(repository);
            Context ctx = context;
            boolean favoriteInvalid = repositoryChanged | composer.changedInstance(ctx);
            // Remembered values are stored by position. The order of rememberedValue calls in this
            // method must stay the same on every composition, or each callback would read another
            // callback's slot.
            Object favoriteAction = composer.rememberedValue();
            // The sentinel that rememberedValue returns for a slot never written. It is reused by
            // every remember check below to tell a first composition from a stored value.
            Object emptyMarker = Composer.Companion.getEmpty();
            // The favorite action is rebuilt only on first composition or when the repository or
            // context instance changes; itemState is captured but not compared.
            if (favoriteInvalid || favoriteAction == emptyMarker) {
                favoriteAction = new FavoriteToggleCallback(itemState, repository, ctx, 1);
                composer.updateRememberedValue(favoriteAction);
            }
            Function0 favoriteClick = (Function0) favoriteAction;
            long accentColor = this.backgroundColor;
            RoundIconButtonKt.RoundIconButton(favoriteIcon, favoriteClick, accentColor, null, favoriteTint, 0.0F, composer, 0, 40);
            JellyfinItemDetailFull playedItem = DetailUtils.getItemDetails(itemState);
            UserData playedUserData;
            boolean isPlayed;
            // The played flag follows the same rule as favorite: only Boolean.TRUE in userData
            // counts, and missing data counts as not played.
            if (playedItem != null && (playedUserData = playedItem.getUserData()) != null) {
                isPlayed = Intrinsics.areEqual(playedUserData.getPlayed(), Boolean.TRUE);
            } else {
                isPlayed = false;
            }
            // The check-circle icon is the same in both states; only the tint shows the played
            // state, red when played and white otherwise.
            ImageVector playedIcon = CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
            long playedTint = isPlayed ? Colors.RED : Colors.WHITE;
            // isPlayed is a key, so each flip of the played flag rebuilds the action and gives it
            // the new value along with playedState.
            boolean playedInvalid = composer.changed(isPlayed) | composer.changedInstance(repository) | composer.changedInstance(ctx);
            Object playedAction = composer.rememberedValue();
            if (playedInvalid || playedAction == emptyMarker) {
                MutableState played = this.playedState;
                playedAction = new DetailClickAction(itemState, isPlayed, repository, ctx, played);
                composer.updateRememberedValue(playedAction);
            }
            RoundIconButtonKt.RoundIconButton(playedIcon, (Function0) playedAction, accentColor, null, playedTint, 0.0F, composer, 0, 40);
            // Shuffle icon, built once and cached
            ImageVector shuffleIcon = FilledShuffle.cached;
            // The vector is built on first use and stored in the static FilledShuffle.cached; every later call
            // reuses that instance. Path coordinates are in the 24 by 24 viewport given to the
            // builder.
            if (shuffleIcon == null) {
                ImageVector.Builder builder = VectorKit.builder("Filled.Shuffle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                long black = Colors.BLACK;
                SolidColor fill = Brushes.solidColor(black);
                // The path consists of three closed subpaths, each starting with moveTo and ending
                // with close; they are added with a solid black fill.
                PathBuilder path = new PathBuilder();
                path.moveTo(10.59F, 9.17F);
                path.lineTo(5.41F, 4.0F);
                path.lineTo(4.0F, 5.41F);
                path.lineToRelative(5.17F, 5.17F);
                path.lineToRelative(1.42F, -1.41F);
                path.close();
                path.moveTo(14.5F, 4.0F);
                path.lineToRelative(2.04F, 2.04F);
                path.lineTo(4.0F, 18.59F);
                path.lineTo(5.41F, 20.0F);
                path.lineTo(17.96F, 7.46F);
                path.lineTo(20.0F, 9.5F);
                path.lineTo(20.0F, 4.0F);
                path.horizontalLineToRelative(-5.5F);
                path.close();
                path.moveTo(14.83F, 13.41F);
                path.lineToRelative(-1.41F, 1.41F);
                path.lineToRelative(3.13F, 3.13F);
                path.lineTo(14.5F, 20.0F);
                path.lineTo(20.0F, 20.0F);
                path.verticalLineToRelative(-5.5F);
                path.lineToRelative(-2.04F, 2.04F);
                path.lineToRelative(-3.13F, -3.13F);
                path.close();
                VectorKit.materialPath(builder, path.getNodes(), fill);
                shuffleIcon = builder.build();
                FilledShuffle.cached = shuffleIcon;
            }
            // Shuffle action keys: seriesState, isSeries, title and episodes are compared with
            // changed (equality), while repository, launcher and context are compared with
            // changedInstance (identity); any difference rebuilds the PlayCallback.
            boolean seriesChanged = composer.changed(seriesState);
            boolean isFav = this.isSeries;
            boolean shuffleInvalid = seriesChanged | composer.changed(isFav);
            String itemTitle = this.title;
            boolean shuffleInvalid2 = shuffleInvalid | composer.changed(itemTitle) | composer.changedInstance(repository);
            State trailerSelection = this.episodes;
            boolean shuffleInvalid3 = shuffleInvalid2 | composer.changed(trailerSelection);
            ActivityResultLauncher nav = this.launcher;
            boolean shuffleInvalid4 = shuffleInvalid3 | composer.changedInstance(nav) | composer.changedInstance(ctx);
            Object shuffleAction = composer.rememberedValue();
            if (shuffleInvalid4 || shuffleAction == emptyMarker) {
                // PlayCallback receives the isSeries constructor field, not the favoriteActive
                // value read from the item details above.
                shuffleAction = new PlayCallback(isFav, itemTitle, repository, nav, ctx, seriesState, trailerSelection, itemState);
                composer.updateRememberedValue(shuffleAction);
            }
            // The shuffle button gets 0L as its tint argument where the other two buttons pass a
            // computed tint.
            RoundIconButtonKt.RoundIconButton(shuffleIcon, (Function0) shuffleAction, accentColor, null, 0L, 0.0F, composer, 0, 56);
            // The three endNode calls close, in order, the actions row, the gradient box and the
            // poster box; the badge node was closed in its own branch.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // Spacer of smallGap height between the poster box and the quality row, inside the
            // poster column.
            SpacerKt.Spacer(Sizing.height(modifier, smallGap), composer, 0);
            // Quality + Trailer row
            Modifier qualityRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The quality row reuses the actions row's SpaceBetween arrangement and vertical
            // centering.
            MeasurePolicy qualityRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerAlign, composer, 54);
            int qualityRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap qualityRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier qualityRowMaterialized = ComposedModifierKt.materializeModifier(composer, qualityRowModifier);
            Function0 qualityRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(qualityRowFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, qualityRowPolicy, composer, qualityRowLocals, qualityRowHash), composer, composer, qualityRowMaterialized);
            AvailabilityResponse availabilityValue = (AvailabilityResponse) availability.getValue();
            boolean hasAlternative;
            if (availabilityValue != null) {
                // hasAlternative looks only at HD and UHD. For example, itemId equal to hdId with
                // a non-null uhdId gives true; itemId equal to uhdId with a null hdId gives false;
                // an item matching only threedId gives false.
                boolean isHd = Intrinsics.areEqual(currentItemId, availabilityValue.getHdId());
                boolean isUhd = Intrinsics.areEqual(currentItemId, availabilityValue.getUhdId());
                hasAlternative = isHd && availabilityValue.getUhdId() != null || isUhd && availabilityValue.getHdId() != null;
            } else {
                hasAlternative = false;
            }
            SeriesFullDetailsResponse trailerDetails = DetailUtils.getSeriesDetails(seriesState);
            String trailer;
            if (trailerDetails != null) {
                // The trailer key can be null even when series details exist, which hides the
                // button through the check below.
                trailer = trailerDetails.getTrailer_key();
            } else {
                trailer = null;
            }
            // The trailer button needs all four conditions: a non-null key, StringsKt.isBlank false for that
            // key, a key other than the literal "none", and loaded availability. A valid key
            // therefore still shows no button until availability arrives.
            if (trailer != null && !StringsKt.isBlank(trailer) && !Intrinsics.areEqual(trailer, "none")
                    && availabilityValue != null) {
                composer.startReplaceGroup(-1973481000);
                // The label is "Trailer" when the item is one of the three versions and at least
                // one other version exists. For example, an HD item with only a 3D id present
                // gives "Trailer". An item matching none of the three ids gives "Trailer
                // Abspielen" even when other versions exist.
                boolean isHD = Intrinsics.areEqual(currentItemId, availabilityValue.getHdId());
                boolean isUHD = Intrinsics.areEqual(currentItemId, availabilityValue.getUhdId());
                boolean is3D = Intrinsics.areEqual(currentItemId, availabilityValue.getThreedId());
                String text = isHD && (availabilityValue.getUhdId() != null || availabilityValue.getThreedId() != null)
                        || isUHD && (availabilityValue.getHdId() != null || availabilityValue.getThreedId() != null)
                        || is3D && (availabilityValue.getHdId() != null || availabilityValue.getUhdId() != null) ? "Trailer"
                        : "Trailer Abspielen";
                MutableState loadingState = trailerLoading;
                // While trailerLoading holds true, the button is replaced by the spinner branch,
                // so no click handler exists until the state goes back to false.
                // TrailerLaunchCallback receives this same state object as loadingState.
                if ((Boolean) loadingState.getValue()) {
                    composer.startReplaceGroup(-1972718245);
                    // The spinner box is 34 square, the same height as the trailer button, with an
                    // 18-sized indicator centered in it.
                    Modifier spinnerBoxModifier = Sizing.size(modifier, 34);
                    MeasurePolicy spinnerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int spinnerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap spinnerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier spinnerMaterialized = ComposedModifierKt.materializeModifier(composer, spinnerBoxModifier);
                    Function0 spinnerFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(spinnerFactory);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, spinnerPolicy, composer, spinnerLocals, spinnerHash), composer, composer, spinnerMaterialized);
                    Material3Calls.circularProgressIndicator(Sizing.size(modifier, 18), accentColor, 2, 0L, 0, 0.0F, composer, 390, 56);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1971888592);
                    // This per-button flag is created once as FALSE and handed to
                    // FocusFlagCallback with 3. It selects the background, the border width (2
                    // versus zeroDp), and the icon and text colors.
                    Object trailerFocusValue = composer.rememberedValue();
                    if (trailerFocusValue == emptyMarker) {
                        // With structural equality, setting the same Boolean again does not
                        // invalidate readers of this state.
                        trailerFocusValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(trailerFocusValue);
                    }
                    MutableState trailerFocused = (MutableState) trailerFocusValue;
                    // Height 34 with wrapContentWidth, so the button is as wide as its icon,
                    // spacer and label.
                    Modifier trailerSized = SizeKt.wrapContentWidth(Sizing.height(modifier, 34), Alignment.Companion.getCenterHorizontally(), false);
                    Object trailerFocusCallback = composer.rememberedValue();
                    if (trailerFocusCallback == emptyMarker) {
                        trailerFocusCallback = new FocusFlagCallback(trailerFocused, 3);
                        composer.updateRememberedValue(trailerFocusCallback);
                    }
                    Modifier trailerFocusable = FocusChangedModifierKt.onFocusChanged(trailerSized, (Function1) trailerFocusCallback);
                    State trailerFocusState = trailerFocused;
                    float buttonRadius = 8;
                    // Clip comes first, so the background fills only the rounded area. The border
                    // follows with the same radius 8 shape. All three values are read from the
                    // focus state, so a focus change recomposes this button.
                    Modifier trailerStyled = Decorations.border(Decorations.background(ClipKt.clip(trailerFocusable, Shapes.rounded(buttonRadius)),
                            ((Boolean) trailerFocusState.getValue()).booleanValue() ? accentColor : Colors.withAlpha(Colors.WHITE, 0.1F)),
                            ((Boolean) trailerFocusState.getValue()).booleanValue() ? 2 : zeroDp,
                            ((Boolean) trailerFocusState.getValue()).booleanValue() ? Colors.WHITE : Colors.TRANSPARENT, Shapes.rounded(buttonRadius));
                    CoroutineScope scope = this.scope;
                    boolean scopeChanged = composer.changedInstance(scope);
                    TrailerSource trailerSource = this.trailerSource;
                    // Trailer action keys: scope, trailerSource, context and launcher are compared
                    // by identity, while the trailer key and seriesState are compared by equality.
                    // A new trailer key string rebuilds the callback so it launches the new key.
                    boolean trailerInvalid = scopeChanged | composer.changedInstance(trailerSource) | composer.changed(trailer) | composer.changedInstance(ctx) | composer.changed(seriesState) | composer.changedInstance(nav);
                    Object trailerAction = composer.rememberedValue();
                    if (trailerInvalid || trailerAction == emptyMarker) {
                        trailerAction = new TrailerLaunchCallback(scope, loadingState, trailerSource, trailer, ctx, nav, seriesState, itemState, 1);
                        composer.updateRememberedValue(trailerAction);
                    }
                    // Clickable and focusable are applied to the styled shape before the padding,
                    // so the padding lies inside the click and focus area rather than around it.
                    Modifier trailerButtonModifier = LayoutKit.paddingWithDefaults(Decorations.focusable(Decorations.clickable(trailerStyled, false, null, (Function0) trailerAction, 15), false, null, 3), smallGap,
                            0.0F, 2);
                    MeasurePolicy trailerRowPolicy = RowKt.rowMeasurePolicy(arrangementStart, centerAlign, composer, 48);
                    int trailerRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap trailerRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier trailerRowMaterialized = ComposedModifierKt.materializeModifier(composer, trailerButtonModifier);
                    Function0 trailerRowFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(trailerRowFactory);
                    } else {
                        composer.useNode();
                    }
                    // Unlike the plain nodes above, this node sets the key hash, runs the
                    // deactivated-node check and then sets the modifier as separate steps.
                    RuntimeKit.setKeyHash(composer, LayoutNodes.setPolicyAndLocals(composer, trailerRowPolicy, composer, trailerRowLocals, trailerRowHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
                    RuntimeKit.applyCheck(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    RuntimeKit.set(composer, trailerRowMaterialized, ComposeUiNode.Companion.getSetModifier());
                    ImageVector trailerIcon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                    // Icon and text turn black while focused to contrast with the accent fill, and
                    // are white otherwise.
                    long trailerIconTint = ((Boolean) trailerFocusState.getValue()).booleanValue() ? Colors.BLACK : Colors.WHITE;
                    Material3Calls.icon(trailerIcon, null, Sizing.size(modifier, 18), trailerIconTint, composer, 432, 0);
                    SpacerKt.Spacer(Sizing.width(modifier, buttonRadius), composer, 0);
                    long trailerTextColor = ((Boolean) trailerFocusState.getValue()).booleanValue() ? Colors.BLACK : Colors.WHITE;
                    long trailerFontSize = TextUnitKt.getSp(13);
                    FontWeight trailerWeight = FontWeight.Companion.getBold();
                    BasicTextKit.basicText(text, null, TextStyles.create(trailerTextColor, trailerFontSize, trailerWeight, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer, 0,
                            1018);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                // Closes the group opened for the trailer branch after either the spinner or the
                // button sub-group has been emitted.
                composer.endReplaceGroup();
            } else {
                // Empty group with its own key for the case of no trailer key or no availability,
                // keeping the group structure the same.
                composer.startReplaceGroup(-1966522399);
                composer.endReplaceGroup();
            }
            // Switch to the other quality version
            if (availabilityValue != null && hasAlternative) {
                composer.startReplaceGroup(-1966120794);
                boolean isHdItem = Intrinsics.areEqual(currentItemId, availabilityValue.getHdId());
                // Example: itemId equal to hdId targets uhdId with the label "UHD"; itemId equal
                // to uhdId targets hdId and keeps the initial "HD" label.
                String targetId = isHdItem ? availabilityValue.getUhdId() : availabilityValue.getHdId();
                if (isHdItem) {
                    switchLabel = "UHD";
                }
                // This focus flag has its own remembered slot, separate from the trailer's, and
                // also starts as FALSE.
                Object switchFocusValue = composer.rememberedValue();
                if (switchFocusValue == emptyMarker) {
                    switchFocusValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(switchFocusValue);
                }
                MutableState hdExpanded = (MutableState) switchFocusValue;
                float switchRadius = 8;
                // The padding of switchRadius comes before the height in the chain, so the gap
                // from the trailer button lies outside the 34-high button.
                Modifier switchSized = SizeKt.wrapContentWidth(Sizing.height(LayoutKit.paddingWithDefaults(modifier, switchRadius, 0.0F, 0.0F, 0.0F, 14), 34), Alignment.Companion.getCenterHorizontally(), false);
                Object switchFocusCallback = composer.rememberedValue();
                if (switchFocusCallback == emptyMarker) {
                    switchFocusCallback = new FocusFlagCallback(hdExpanded, 4);
                    composer.updateRememberedValue(switchFocusCallback);
                }
                Modifier switchBackground = Decorations.background(ClipKt.clip(FocusChangedModifierKt.onFocusChanged(switchSized, (Function1) switchFocusCallback), Shapes.rounded(switchRadius)),
                        ((Boolean) hdExpanded.getValue()).booleanValue() ? accentColor : Colors.withAlpha(Colors.WHITE, 0.1F));
                float hdBorderWidth = ((Boolean) hdExpanded.getValue()).booleanValue() ? 2 : zeroDp;
                long hdBorderColor = ((Boolean) hdExpanded.getValue()).booleanValue() ? Colors.WHITE : Colors.TRANSPARENT;
                State hdFocusState = hdExpanded;
                Modifier hdModifier = Decorations.border(switchBackground, hdBorderWidth, hdBorderColor, Shapes.rounded(switchRadius));
                boolean targetChanged = composer.changed(targetId);
                NavHostController navController = this.navController;
                // The switch action is rebuilt when the target id, navController instance, HD
                // flag, current id or availability value changes.
                boolean switchInvalid = targetChanged | composer.changedInstance(navController) | composer.changed(isHdItem) | composer.changed(currentItemId) | composer.changed(availabilityValue);
                Object switchAction = composer.rememberedValue();
                if (switchInvalid || switchAction == emptyMarker) {
                    // This DetailClickAction is built with a different argument list from the
                    // played action: target id, navController, the HD flag, the current id and the
                    // availability.
                    switchAction = new DetailClickAction(targetId, navController, isHdItem, currentItemId, availabilityValue);
                    composer.updateRememberedValue(switchAction);
                }
                Modifier hdButtonModifier = LayoutKit.paddingWithDefaults(Decorations.focusable(Decorations.clickable(hdModifier, false, null, (Function0) switchAction, 15), false, null, 3), smallGap, 0.0F,
                        2);
                MeasurePolicy hdRowPolicy = RowKt.rowMeasurePolicy(arrangementStart, centerAlign, composer, 48);
                int hdRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap hdRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier hdRowMaterialized = ComposedModifierKt.materializeModifier(composer, hdButtonModifier);
                Function0 hdRowFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(hdRowFactory);
                } else {
                    composer.useNode();
                }
                RuntimeKit.setKeyHash(composer, LayoutNodes.setPolicyAndLocals(composer, hdRowPolicy, composer, hdRowLocals, hdRowHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
                RuntimeKit.applyCheck(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                RuntimeKit.set(composer, hdRowMaterialized, ComposeUiNode.Companion.getSetModifier());
                ImageVector hdIcon = StarKt.getStar(Icons.Filled.INSTANCE);
                // Star tint: black when focused; otherwise the fixed color constant when the
                // current item is the HD version, else white. Example: an unfocused UHD item gives
                // a white star.
                long tint = ((Boolean) hdFocusState.getValue()).booleanValue() ? Colors.BLACK
                        : isHdItem ? ColorKt.Color(4294956800L) : Colors.WHITE;
                Material3Calls.icon(hdIcon, null, Sizing.size(modifier, 18), tint, composer, 432, 0);
                SpacerKt.Spacer(Sizing.width(modifier, switchRadius), composer, 0);
                long textColor = ((Boolean) hdFocusState.getValue()).booleanValue() ? Colors.BLACK : Colors.WHITE;
                long hdFontSize = TextUnitKt.getSp(13);
                FontWeight hdWeight = FontWeight.Companion.getBold();
                BasicTextKit.basicText(switchLabel, null, TextStyles.create(textColor, hdFontSize, hdWeight, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer, 0, 1018);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1963142655);
                composer.endReplaceGroup();
            }
            // These two endNode calls close the quality row and then the poster column.
            composer.endNode();
            composer.endNode();
            // A fixed 60-wide gap in the hero row between the poster column and the info column.
            SpacerKt.Spacer(Sizing.width(modifier, 60), composer, 0);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Title + metadata + overview
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
            // Children of the info column are stacked from the top and aligned to the start edge.
            MeasurePolicy infoColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, Alignment.Companion.getStart(), composer, 0);
            int infoColumnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap infoColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier infoColumnMaterialized = ComposedModifierKt.materializeModifier(composer, weightModifier);
            Function0 infoColumnFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(infoColumnFactory);
            } else {
                composer.useNode();
            }
            RuntimeKit.set(composer, infoColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            RuntimeKit.set(composer, infoColumnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            LayoutNodes.setKeyHashAndModifier(composer, infoColumnHash, composer, composer, infoColumnMaterialized);
            SeriesFullDetailsResponse networkDetails = DetailUtils.getSeriesDetails(seriesState);
            List<BackendNetwork> networks;
            BackendNetwork logo;
            if (networkDetails != null && (networks = networkDetails.getNetworks()) != null) {
                // Only the first network of the list is shown; any others are ignored.
                logo = (BackendNetwork) CollectionsKt.firstOrNull(networks);
            } else {
                logo = null;
            }
            // The network row is skipped when there are no series details, when the network list
            // is null, or when firstOrNull yields null. A network whose logo_path is null or empty is
            // skipped as well; no text is shown in its place.
            if (logo == null) {
                composer.startReplaceGroup(-1164323555);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1164323554);
                String logoPath = logo.getLogo_path();
                if (logoPath != null && logoPath.length() != 0) {
                    composer.startReplaceGroup(-2020636616);
                    // logo_path is appended to a fixed image base URL as-is, with no separator
                    // inserted.
                    String logoUrl = Intrinsics.stringPlus("https://image.tmdb.org/t/p/w200", logo.getLogo_path());
                    String networkName = logo.getName();
                    // The logo is 30 high and uses Fit, so its width follows its own proportions.
                    // The network name is the content description, and a blend-mode color filter
                    // tints it with a fixed color.
                    Modifier logoModifier = AlphaKt.alpha(Sizing.height(modifier, 30), 1.0F);
                    long logoTint = ColorKt.Color(4294940672L);
                    BlendModeColorFilter colorFilter = Colors.blendModeColorFilter(logoTint, 5);
                    CoilCalls.asyncImage(logoUrl, networkName, logoModifier, ContentScale.Companion.getFit(), 0.0F, colorFilter, composer, 102236544, 3768);
                    // This spacer exists only together with the logo, so a missing logo leaves no
                    // extra gap above the title.
                    SpacerKt.Spacer(Sizing.height(modifier, smallGap), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-2019615073);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            SeriesFullDetailsResponse titleDetails = DetailUtils.getSeriesDetails(seriesState);
            // Stays "" unless the item's productionYear is present; it is used only when the
            // series year is missing.
            String fallbackYear = "";
            String displayTitle;
            // Title fallback: the series title when details and title are present, then the item
            // name, then "". Loaded series details with a null title still fall through to the
            // item name.
            if (titleDetails == null || (displayTitle = titleDetails.getTitle()) == null) {
                JellyfinItemDetailFull titleItem = DetailUtils.getItemDetails(itemState);
                String name;
                if (titleItem != null) {
                    name = titleItem.getName();
                } else {
                    name = null;
                }
                displayTitle = name == null ? "" : name;
            }
            long titleColor = Colors.WHITE;
            long titleFontSize = TextUnitKt.getSp(26);
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            long titleLetterSpacing = TextUnitKt.getSp(-1);
            TextStyle titleStyle = TextStyles.create(titleColor, titleFontSize, titleWeight, titleLetterSpacing, null, 0, 0L, 16777080);
            // The title is made focusable and bound to titleFocus, so a focus request on that
            // requester moves focus to the title. The style uses letter spacing of -1 sp with the
            // semibold weight.
            BasicTextKit.basicText(displayTitle, Decorations.focusable(FocusRequesterModifierKt.focusRequester(modifier, titleFocus), false, null, 3), titleStyle, null, 0, false, 0, 0, composer, 384, 1016);
            SpacerKt.Spacer(Sizing.height(modifier, mediumSize), composer, 0);
            // The metadata row places the rating chip, the year and the official rating 16 apart
            // and centers them vertically.
            MeasurePolicy metaPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(mediumSize), centerAlign, composer, 54);
            int metaHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap metaLocals = composer.getCurrentCompositionLocalMap();
            Modifier metaMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 metaFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(metaFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, metaPolicy, composer, metaLocals, metaHash), composer, composer, metaMaterialized);
            SeriesFullDetailsResponse ratingDetails = DetailUtils.getSeriesDetails(seriesState);
            String voteAverage;
            Number rating;
            // No rating chip appears when vote_average is null or when StringsKt.toDoubleOrNull returns null for
            // it. Values at or below zero are also hidden, so a score of 0 looks the same as no
            // score.
            if (ratingDetails != null && (voteAverage = ratingDetails.getVote_average()) != null) {
                rating = StringsKt.toDoubleOrNull(voteAverage);
            } else {
                rating = null;
            }
            if (rating == null) {
                composer.startReplaceGroup(92031899);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(92031900);
                double ratingValue = rating.doubleValue();
                if (ratingValue > 0.0) {
                    composer.startReplaceGroup(-1388041252);
                    long ratingBackground = ColorKt.Color(4294296856L);
                    float ratingPadding = 8;
                    // Background comes before padding, so the chip color also covers the 8
                    // horizontal and 2 vertical padding.
                    Modifier ratingModifier = LayoutKit.padding(Decorations.background(modifier, ratingBackground, Shapes.rounded(ratingPadding)), ratingPadding, 2);
                    MeasurePolicy ratingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int ratingHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap ratingLocals = composer.getCurrentCompositionLocalMap();
                    Modifier ratingMaterialized = ComposedModifierKt.materializeModifier(composer, ratingModifier);
                    Function0 ratingFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ratingFactory);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, ratingPolicy, composer, ratingLocals, ratingHash), composer, composer, ratingMaterialized);
                    // %.1f rounds to one decimal, so 7.83 becomes "★ 7.8". String.format without a
                    // Locale uses the default locale, so under a German locale the same value
                    // reads "★ 7,8".
                    String ratingText = String.format("\u2605 %.1f",
                            Arrays.copyOf(new Object[]{Double.valueOf(ratingValue)}, 1));
                    long ratingTextColor = Colors.BLACK;
                    long ratingFontSize = TextUnitKt.getSp(14);
                    FontWeight ratingWeight = FontWeight.Companion.getBold();
                    BasicTextKit.basicText(ratingText, null, TextStyles.create(ratingTextColor, ratingFontSize, ratingWeight, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer,
                            384, 1018);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1387182118);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            SeriesFullDetailsResponse yearDetails = DetailUtils.getSeriesDetails(seriesState);
            Integer seriesYear;
            String year;
            if (yearDetails == null || (seriesYear = yearDetails.getYear()) == null
                    || (year = String.valueOf(seriesYear.intValue())) == null) {
                JellyfinItemDetailFull yearItem = DetailUtils.getItemDetails(itemState);
                if (yearItem != null) {
                    Integer productionYear = yearItem.getProductionYear();
                    if (productionYear != null) {
                        fallbackYear = String.valueOf(productionYear.intValue());
                    }
                }
                year = fallbackYear;
            }
            // infoText is called even when year ends up as "", so this slot is emitted in every
            // composition.
            DetailUtils.infoText(year, composer, 0);
            JellyfinItemDetailFull officialRatingItem = DetailUtils.getItemDetails(itemState);
            String officialRating;
            // Official rating comes only from the item data; when the item or its rating is null
            // the literal "FSK ?" is shown. Series data is not consulted.
            if (officialRatingItem == null || (officialRating = officialRatingItem.getOfficialRating()) == null) {
                officialRating = "FSK ?";
            }
            DetailUtils.infoText(officialRating, composer, 0);
            composer.endNode();
            SpacerKt.Spacer(Sizing.height(modifier, mediumSize), composer, 0);
            // The genre row is spaced by 8 and aligned to the top; it holds at most one text.
            MeasurePolicy genrePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8), alignTop, composer, 6);
            int genreHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap genreLocals = composer.getCurrentCompositionLocalMap();
            Modifier genreMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 genreFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(genreFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.setKeyHashAndModifier(composer, LayoutNodes.setPolicyAndLocals(composer, genrePolicy, composer, genreLocals, genreHash), composer, composer, genreMaterialized);
            SeriesFullDetailsResponse genreDetails = DetailUtils.getSeriesDetails(seriesState);
            List<BackendGenre> genreList;
            List list;
            // No genre line appears when series details or their genre list are missing. The list
            // passes through CollectionsKt.take with 3 before it is joined.
            if (genreDetails != null && (genreList = genreDetails.getGenres()) != null) {
                list = CollectionsKt.take(genreList, 3);
            } else {
                list = null;
            }
            String genres;
            if (list == null) {
                composer.startReplaceGroup(774416141);
                composer.endReplaceGroup();
                genres = null;
            } else {
                composer.startReplaceGroup(-1914681484);
                Object genreMapper = composer.rememberedValue();
                if (genreMapper == emptyMarker) {
                    // The mapper is remembered once with no keys and is never rebuilt afterwards.
                    genreMapper = new GenreNameMapper(26);
                    composer.updateRememberedValue(genreMapper);
                }
                // The separator is "  •  " with an empty prefix and postfix; a limit of -1 means
                // no limit, so the "..." truncation text is not used. For example, five genres
                // become three after take and are joined into three mapped names with two
                // separators.
                genres = CollectionsKt.joinToString(list, "  \u2022  ", "", "", -1, "...", (Function1) genreMapper);
                composer.endReplaceGroup();
            }
            // genres is null only when the list is null. An empty genre list still yields "", so a
            // text node is emitted with nothing visible.
            if (genres == null) {
                composer.startReplaceGroup(774495253);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(774495254);
                long genreColor = Colors.LIGHT_GRAY;
                long genreFontSize = TextUnitKt.getSp(15);
                // Light gray at 15 sp with no weight given.
                BasicTextKit.basicText(genres, null, TextStyles.create(genreColor, genreFontSize, null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer, 384,
                        1018);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // Gap of largeGap between the genre row and the overview.
            SpacerKt.Spacer(Sizing.height(modifier, largeGap), composer, 0);
            // Series overview first, then the item's own overview, then a placeholder text
            SeriesFullDetailsResponse overviewDetails = DetailUtils.getSeriesDetails(seriesState);
            String overview;
            if (overviewDetails != null) {
                overview = overviewDetails.getOverview();
            } else {
                overview = null;
            }
            String description;
            // A series overview that is null or matched by StringsKt.isBlank falls through to the item
            // overview. The placeholder text is used only when the item overview is also null or
            // matched, so it never hides real text from either source.
            if (overview != null && !StringsKt.isBlank(overview)) {
                // The series overview is read again here for the description; within one
                // composition it is the same non-blank text that passed the check.
                SeriesFullDetailsResponse descriptionDetails = DetailUtils.getSeriesDetails(seriesState);
                if (descriptionDetails != null) {
                    description = descriptionDetails.getOverview();
                } else {
                    description = null;
                }
            } else {
                JellyfinItemDetailFull overviewItem = DetailUtils.getItemDetails(itemState);
                String itemOverview;
                if (overviewItem != null) {
                    itemOverview = overviewItem.getOverview();
                } else {
                    itemOverview = null;
                }
                if (itemOverview == null || StringsKt.isBlank(itemOverview)) {
                    description = "Keine Beschreibung verf\u00fcgbar.";
                } else {
                    JellyfinItemDetailFull descriptionItem = DetailUtils.getItemDetails(itemState);
                    if (descriptionItem != null) {
                        description = descriptionItem.getOverview();
                    } else {
                        description = null;
                    }
                }
            }
            // The overview box and its replace group are emitted only for a non-null, non-empty
            // description; the other branch opens an empty group with its own key.
            if (description != null && description.length() != 0) {
                composer.startReplaceGroup(-1159549771);
                // Width is 95% of the column. NaN is passed as the lower height bound and 160 as
                // the upper one, so the box grows with the text up to 160 high.
                Modifier overviewModifier = Sizing.heightIn(SizeKt.fillMaxWidth(modifier, 0.95F), Float.NaN, 160);
                MeasurePolicy overviewPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int overviewHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap overviewLocals = composer.getCurrentCompositionLocalMap();
                Modifier overviewMaterialized = ComposedModifierKt.materializeModifier(composer, overviewModifier);
                Function0 overviewFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(overviewFactory);
                } else {
                    composer.useNode();
                }
                RuntimeKit.setKeyHash(composer, LayoutNodes.setPolicyAndLocals(composer, overviewPolicy, composer, overviewLocals, overviewHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
                RuntimeKit.applyCheck(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                RuntimeKit.set(composer, overviewMaterialized, ComposeUiNode.Companion.getSetModifier());
                DetailUtils.overviewText(null, description, Colors.withAlpha(Colors.WHITE, 0.7F), TextUnitKt.getSp(17), TextUnitKt.getSp(13), composer, 28032);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1158781932);
                composer.endReplaceGroup();
            }
            // These two endNode calls close the info column and then the hero row, matching the
            // first two nodes opened in this method.
            composer.endNode();
            composer.endNode();
        } else {
            // When skipping, the previously emitted nodes stay as they are, and no state is read
            // and no callback is rebuilt.
            composer.skipToGroupEnd();
        }
        // Function3 requires an Object result, so Unit.INSTANCE is returned on both paths.
        return Unit.INSTANCE;
    }
}
