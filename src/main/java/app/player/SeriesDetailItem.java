package app.player;

import android.content.Context;

import com.example.qualario2025.api.AvailabilityResponse;
import com.example.qualario2025.api.BackendGenre;
import com.example.qualario2025.api.BackendNetwork;
import com.example.qualario2025.api.JellyfinItemDetailFull;
import com.example.qualario2025.api.SeriesFullDetailsResponse;
import com.example.qualario2025.api.UserData;

import java.util.Arrays;
import java.util.List;

/**
 * SeriesDetailScreen LazyColumn item content (hero header, quality/trailer buttons,
 * title, metadata, overview). Pure Compose render.
 */
public final class SeriesDetailItem implements ka.f_2 {

    /**
     * The constructor stores every value exactly as passed; nothing is checked for null and
     * nothing is copied.
     */
    public final String itemId;
    public final c1.f1_2 seriesIdState;
    public final c1.i3_2 availabilityState;
    public final c9.h0_2 playbackRepository;
    public final Context context;
    public final long backgroundColor;
    public final boolean isFavorite;
    public final String title;
    public final c1.i3_2 selectedTrailer;
    public final d.n_2 navigator;
    public final c1.f1_2 itemKeyState;
    public final c1.f1_2 playedState;
    public final wa.x_2 trailerLauncher;
    public final g9.j_2 favoriteToggle;
    public final k7.a0_2 mediaUrlBuilder;
    public final c1.f1_2 trailerExpanded;
    public final v1.y_2 scrollState;

    public SeriesDetailItem(String itemId,
            c1.f1_2 seriesIdState, c1.i3_2 availabilityState, c9.h0_2 playbackRepository, Context context,
            long backgroundColor, boolean isFavorite, String title,
            c1.i3_2 selectedTrailer, d.n_2 navigator, c1.f1_2 itemKeyState, c1.f1_2 playedState,
            wa.x_2 trailerLauncher, g9.j_2 favoriteToggle, k7.a0_2 mediaUrlBuilder, c1.f1_2 trailerExpanded, v1.y_2 scrollState) {
        this.itemId = itemId;
        this.seriesIdState = seriesIdState;
        this.availabilityState = availabilityState;
        this.playbackRepository = playbackRepository;
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.isFavorite = isFavorite;
        this.title = title;
        this.selectedTrailer = selectedTrailer;
        this.navigator = navigator;
        this.itemKeyState = itemKeyState;
        this.playedState = playedState;
        this.trailerLauncher = trailerLauncher;
        this.favoriteToggle = favoriteToggle;
        this.mediaUrlBuilder = mediaUrlBuilder;
        this.trailerExpanded = trailerExpanded;
        this.scrollState = scrollState;
    }

    /**
     * Renders one list item from the captured fields. Each value shown is read again from its
     * state holder on every call. When series or item details are still null, only the affected
     * pieces are left out or filled with fallbacks; no branch here throws on missing details.
     */
    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        e0.i_2 itemScope = (e0.i_2) scopeObj;
        c1.p_2 composerArg = (c1.p_2) composerObj;
        int changed = (Integer) changedObj;
        la.k.e(itemScope, "$this$item");
        // Only bits 0x01 and 0x10 of changed are tested. Example: changed 16 (0x10) masks to 16,
        // so shouldRender is false; changed 17 or 0 gives true. When T returns false the whole
        // body is skipped and only W runs, in the else branch at the end.
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        c1.v_2 composer = (c1.v_2) composerArg;
        if (composer.T(changedBit, shouldRender)) {
            // Hero
            q1.m_2 modifier = q1.m_2.a;
            q1.p_2 heroBase = b0.x1_2.f(modifier);
            float zeroDp = 0;
            q1.p_2 heroModifier = b0.b_2.w(heroBase, 0.0F, zeroDp, 0.0F, 20, 5);
            q1.g_2 centerVertically = q1.c_2.r;
            b0.a_2 arrangementStart = b0.h.a;
            b0.t1_2 heroPolicy = b0.r1_2.a(arrangementStart, centerVertically, composer, 48);
            int heroHash = Long.hashCode(c1.w_2.u(composer));
            c1.w1_2 heroLocals = composer.A();
            q1.p_2 heroMaterialized = q1.a_2.c(composer, heroModifier);
            q2.f_2 heroFactory = q2.g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.k(heroFactory);
            } else {
                composer.q0();
            }
            a5.b_2.u(composer, a5.b_2.c(composer, heroPolicy, composer, heroLocals, heroHash), composer, composer, heroMaterialized);
            q1.p_2 posterColumnModifier = b0.x1_2.o(modifier, 180);
            q1.f_2 centerHorizontally = q1.c_2.v;
            b0.c_2 arrangementTop = b0.h.c;
            b0.w_2 posterColumnPolicy = b0.v_2.a(arrangementTop, centerHorizontally, composer, 48);
            int posterColumnHash = Long.hashCode(c1.w_2.u(composer));
            c1.w1_2 posterColumnLocals = composer.A();
            q1.p_2 posterColumnMaterialized = q1.a_2.c(composer, posterColumnModifier);
            q2.f_2 posterColumnFactory = q2.g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.k(posterColumnFactory);
            } else {
                composer.q0();
            }
            c1.w_2.F(composer, posterColumnPolicy, q2.g_2.d());
            c1.w_2.F(composer, posterColumnLocals, q2.g_2.f());
            a5.b_2.u(composer, posterColumnHash, composer, composer, posterColumnMaterialized);
            // Poster image
            q1.p_2 posterFill = b0.b_2.h(b0.x1_2.f(modifier), 0.6666667F);
            float mediumSize = 16;
            q1.p_2 posterClipped = u1.h.b(posterFill, j0.g_2.a(mediumSize));
            q1.p_2 posterBordered = v.o_2.h(posterClipped, 1, x1.t_2.c(x1.b0_2.p(), 0.15F), j0.g_2.a(mediumSize));
            q1.h topStart = q1.c_2.i;
            o2.r0_2 posterBoxPolicy = b0.p_2.d(topStart, false);
            int posterBoxHash = Long.hashCode(c1.w_2.u(composer));
            c1.w1_2 posterBoxLocals = composer.A();
            q1.p_2 posterBoxMaterialized = q1.a_2.c(composer, posterBordered);
            q2.f_2 posterBoxFactory = q2.g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.k(posterBoxFactory);
            } else {
                composer.q0();
            }
            a5.b_2.u(composer, a5.b_2.d(composer, posterBoxPolicy, composer, posterBoxLocals, posterBoxHash), composer, composer, posterBoxMaterialized);
            c1.f1_2 seriesState = seriesIdState;
            SeriesFullDetailsResponse seriesDetails = DetailUtils.getSeriesDetails(seriesState);
            // Until series details exist, the poster URL passed here is null. It does not fall
            // back to anything from the item details.
            e8.n_2.b(seriesDetails != null ? seriesDetails.getPoster_url() : null, null, b0.x1_2.d(modifier), o2.h.a, 0.0F, null, composer,
                    1573296, 4024);
            c1.i3_2 availability = this.availabilityState;
            AvailabilityResponse currentAvailability = (AvailabilityResponse) availability.getValue();
            String currentItemId = this.itemId;
            // This is the default label for the quality switch further down. It is overwritten
            // only with "UHD", and only when the current item is the HD version, so a UHD item
            // always offers "HD".
            String switchLabel = "HD";
            b0.u_2 boxScope = b0.u_2.a;
            // Quality badge (4K/HD)
            if (currentAvailability != null) {
                composer.c0(619810833);
                AvailabilityResponse badgeAvailability = (AvailabilityResponse) availability.getValue();
                // The badge says 4K only when itemId equals the UHD id. Every other item gets the
                // "HD" badge, including the HD version, a 3D version or an item matching no id.
                // The badge is left out entirely while availability is null.
                boolean is4K = la.k.a(currentItemId, badgeAvailability != null ? badgeAvailability.getUhdId() : null);
                q1.p_2 badgeAligned = b0.b_2.s(boxScope.a(modifier, q1.c_2.k), 8);
                long badgeColor;
                if (is4K) {
                    badgeColor = x1.b0_2.e(4294956800L);
                } else {
                    badgeColor = x1.t_2.c(x1.b0_2.m(), 0.7F);
                }
                q1.p_2 badgeModifier = b0.b_2.t(v.o_2.f(badgeAligned, badgeColor, j0.g_2.a(4)), 6, 2);
                o2.r0_2 badgePolicy = b0.p_2.d(topStart, false);
                int badgeHash = Long.hashCode(c1.w_2.u(composer));
                c1.w1_2 badgeLocals = composer.A();
                q1.p_2 badgeMaterialized = q1.a_2.c(composer, badgeModifier);
                q2.f_2 badgeFactory = q2.g_2.b();
                composer.g0();
                if (composer.E()) {
                    composer.k(badgeFactory);
                } else {
                    composer.q0();
                }
                a5.b_2.u(composer, a5.b_2.d(composer, badgePolicy, composer, badgeLocals, badgeHash), composer, composer, badgeMaterialized);
                String badgeText = is4K ? "4K" : "HD";
                long badgeTextColor = is4K ? x1.b0_2.m() : x1.b0_2.p();
                long badgeFontSize = na.a_2.A(11);
                f3.l_2 badgeWeight = b5.j_2.B();
                k0.s_2.c(badgeText, null, new b3.m0_2(badgeTextColor, badgeFontSize, badgeWeight, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer, 0,
                        1018);
                composer.r();
                composer.s();
            } else {
                composer.c0(621119715);
                composer.s();
            }
            // Bottom gradient
            q1.p_2 gradientModifier = v.o_2.e(b0.x1_2.f(boxScope.a(modifier, q1.c_2.p)),
                    u3.a_2.x(p3.c_2.E(new x1.t_2[]{x1.t_2.a(x1.b0_2.o()), x1.t_2.a(x1.t_2.c(x1.b0_2.m(), 0.8F))}), 0.0F,
                    200.0F, 8));
            float smallGap = 12;
            float largeGap = 24;
            q1.p_2 gradientPadded = b0.b_2.w(gradientModifier, 0.0F, largeGap, 0.0F, smallGap, 5);
            o2.r0_2 gradientPolicy = b0.p_2.d(topStart, false);
            int gradientHash = Long.hashCode(c1.w_2.u(composer));
            c1.w1_2 gradientLocals = composer.A();
            q1.p_2 gradientMaterialized = q1.a_2.c(composer, gradientPadded);
            q2.f_2 gradientFactory = q2.g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.k(gradientFactory);
            } else {
                composer.q0();
            }
            a5.b_2.u(composer, a5.b_2.d(composer, gradientPolicy, composer, gradientLocals, gradientHash), composer, composer, gradientMaterialized);
            // Action icons row
            q1.p_2 actionsModifier = b0.x1_2.f(modifier);
            b0.d_2 spaceBetween = b0.h.e;
            q1.g_2 centerAlign = q1.c_2.s;
            b0.t1_2 actionsPolicy = b0.r1_2.a(spaceBetween, centerAlign, composer, 54);
            int actionsHash = Long.hashCode(c1.w_2.u(composer));
            c1.w1_2 actionsLocals = composer.A();
            q1.p_2 actionsMaterialized = q1.a_2.c(composer, actionsModifier);
            q2.f_2 actionsFactory = q2.g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.k(actionsFactory);
            } else {
                composer.q0();
            }
            a5.b_2.u(composer, a5.b_2.c(composer, actionsPolicy, composer, actionsLocals, actionsHash), composer, composer, actionsMaterialized);
            c1.f1_2 itemState = this.itemKeyState;
            JellyfinItemDetailFull favoriteItem = DetailUtils.getItemDetails(itemState);
            UserData favoriteUserData;
            boolean favoriteActive;
            // A missing item, missing user data, or a flag other than Boolean.TRUE all count as
            // not favorite. So the non-favorite icon and tint show until the details arrive.
            if (favoriteItem != null && (favoriteUserData = favoriteItem.getUserData()) != null) {
                favoriteActive = la.k.a(favoriteUserData.getIsFavorite(), Boolean.TRUE);
            } else {
                favoriteActive = false;
            }
            d2.f_2 favoriteIcon = favoriteActive ? p4.g_2.o() : p3.c_2.v();
            JellyfinItemDetailFull favoriteTintItem = DetailUtils.getItemDetails(itemState);
            UserData favoriteTintUserData;
            boolean favoriteTinted;
            if (favoriteTintItem != null && (favoriteTintUserData = favoriteTintItem.getUserData()) != null) {
                favoriteTinted = la.k.a(favoriteTintUserData.getIsFavorite(), Boolean.TRUE);
            } else {
                favoriteTinted = false;
            }
            long favoriteTint = favoriteTinted ? x1.b0_2.n() : x1.b0_2.p();
            c9.h0_2 repository = playbackRepository;
            boolean repositoryChanged = composer.h(repository);
            Context ctx = context;
            boolean favoriteInvalid = repositoryChanged | composer.h(ctx);
            Object favoriteAction = composer.Q();
            c1.h emptyMarker = c1.o_2.a;
            // The same stored-object pattern is used for every callback in this method. A new
            // instance is built when any checked input returns true or when the stored value is
            // still emptyMarker; otherwise the earlier instance is reused. Every value a callback
            // constructor captures has to be among its checks. A new constructor argument added
            // without a matching check leaves the stored instance holding the old value.
            if (favoriteInvalid || favoriteAction == emptyMarker) {
                favoriteAction = new FavoriteToggleCallback(itemState, repository, ctx, 1);
                composer.n0(favoriteAction);
            }
            ka.a_2 favoriteClick = (ka.a_2) favoriteAction;
            long accentColor = this.backgroundColor;
            // All three action icons get the same backgroundColor field as their accent color.
            b9.v_2.C(favoriteIcon, favoriteClick, accentColor, null, favoriteTint, 0.0F, composer, 0, 40);
            JellyfinItemDetailFull playedItem = DetailUtils.getItemDetails(itemState);
            UserData playedUserData;
            boolean isPlayed;
            if (playedItem != null && (playedUserData = playedItem.getUserData()) != null) {
                isPlayed = la.k.a(playedUserData.getPlayed(), Boolean.TRUE);
            } else {
                isPlayed = false;
            }
            d2.f_2 playedIcon = p2.b_2.n();
            long playedTint = isPlayed ? x1.b0_2.n() : x1.b0_2.p();
            // isPlayed is passed into DetailClickAction by value, so it is one of the checks. When
            // the played flag flips, the stored callback is replaced by one built with the new
            // value.
            boolean playedInvalid = composer.g(isPlayed) | composer.h(repository) | composer.h(ctx);
            Object playedAction = composer.Q();
            if (playedInvalid || playedAction == emptyMarker) {
                c1.f1_2 played = this.playedState;
                playedAction = new DetailClickAction(itemState, isPlayed, repository, ctx, played);
                composer.n0(playedAction);
            }
            b9.v_2.C(playedIcon, (ka.a_2) playedAction, accentColor, null, playedTint, 0.0F, composer, 0, 40);
            // Shuffle icon, built once and cached
            d2.f_2 shuffleIcon = p3.c_2.e;
            // The vector is built on first use and stored in the static p3.c_2.e; every later call
            // reuses that instance. Path coordinates are in the 24 by 24 viewport given to the
            // builder.
            if (shuffleIcon == null) {
                d2.e_2 builder = new d2.e_2("Filled.Shuffle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                long black = x1.t_2.b;
                x1.y0_2 fill = new x1.y0_2(black);
                d2.g_2 path = new d2.g_2(0);
                path.r(10.59F, 9.17F);
                path.p(5.41F, 4.0F);
                path.p(4.0F, 5.41F);
                path.q(5.17F, 5.17F);
                path.q(1.42F, -1.41F);
                path.j();
                path.r(14.5F, 4.0F);
                path.q(2.04F, 2.04F);
                path.p(4.0F, 18.59F);
                path.p(5.41F, 20.0F);
                path.p(17.96F, 7.46F);
                path.p(20.0F, 9.5F);
                path.p(20.0F, 4.0F);
                path.o(-5.5F);
                path.j();
                path.r(14.83F, 13.41F);
                path.q(-1.41F, 1.41F);
                path.q(3.13F, 3.13F);
                path.p(14.5F, 20.0F);
                path.p(20.0F, 20.0F);
                path.w(-5.5F);
                path.q(-2.04F, 2.04F);
                path.q(-3.13F, -3.13F);
                path.j();
                d2.e_2.a(builder, path.a, fill);
                shuffleIcon = builder.b();
                p3.c_2.e = shuffleIcon;
            }
            boolean seriesChanged = composer.f(seriesState);
            boolean isFav = this.isFavorite;
            boolean shuffleInvalid = seriesChanged | composer.g(isFav);
            String itemTitle = this.title;
            boolean shuffleInvalid2 = shuffleInvalid | composer.f(itemTitle) | composer.h(repository);
            c1.i3_2 trailerSelection = this.selectedTrailer;
            boolean shuffleInvalid3 = shuffleInvalid2 | composer.f(trailerSelection);
            d.n_2 nav = this.navigator;
            boolean shuffleInvalid4 = shuffleInvalid3 | composer.h(nav) | composer.h(ctx);
            Object shuffleAction = composer.Q();
            if (shuffleInvalid4 || shuffleAction == emptyMarker) {
                // PlayCallback receives the isFavorite constructor field, not the favoriteActive
                // value read from the item details above.
                shuffleAction = new PlayCallback(isFav, itemTitle, repository, nav, ctx, seriesState, trailerSelection, itemState);
                composer.n0(shuffleAction);
            }
            b9.v_2.C(shuffleIcon, (ka.a_2) shuffleAction, accentColor, null, 0L, 0.0F, composer, 0, 56);
            composer.r();
            composer.r();
            composer.r();
            b0.b_2.f(composer, b0.x1_2.g(modifier, smallGap));
            // Quality + Trailer row
            q1.p_2 qualityRowModifier = b0.x1_2.f(modifier);
            b0.t1_2 qualityRowPolicy = b0.r1_2.a(spaceBetween, centerAlign, composer, 54);
            int qualityRowHash = Long.hashCode(c1.w_2.u(composer));
            c1.w1_2 qualityRowLocals = composer.A();
            q1.p_2 qualityRowMaterialized = q1.a_2.c(composer, qualityRowModifier);
            q2.f_2 qualityRowFactory = q2.g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.k(qualityRowFactory);
            } else {
                composer.q0();
            }
            a5.b_2.u(composer, a5.b_2.c(composer, qualityRowPolicy, composer, qualityRowLocals, qualityRowHash), composer, composer, qualityRowMaterialized);
            AvailabilityResponse availabilityValue = (AvailabilityResponse) availability.getValue();
            boolean hasAlternative;
            if (availabilityValue != null) {
                boolean isHd = la.k.a(currentItemId, availabilityValue.getHdId());
                boolean isUhd = la.k.a(currentItemId, availabilityValue.getUhdId());
                // True only when the current item is the HD or UHD version and the other of those
                // two ids is set. Example: itemId "a", hdId "a", uhdId "b" gives true; the same
                // with uhdId null gives false. A 3D item never qualifies, because the 3D id is not
                // consulted here.
                hasAlternative = isHd && availabilityValue.getUhdId() != null || isUhd && availabilityValue.getHdId() != null;
            } else {
                hasAlternative = false;
            }
            SeriesFullDetailsResponse trailerDetails = DetailUtils.getSeriesDetails(seriesState);
            String trailer;
            if (trailerDetails != null) {
                trailer = trailerDetails.getTrailer_key();
            } else {
                trailer = null;
            }
            // The trailer button needs all four conditions: a non-null key, ta.h.a0 false for that
            // key, a key other than the literal "none", and loaded availability. A valid key
            // therefore still shows no button until availability arrives.
            if (trailer != null && !ta.h.a0(trailer) && !la.k.a(trailer, "none")
                    && availabilityValue != null) {
                composer.c0(-1973481000);
                boolean isHD = la.k.a(currentItemId, availabilityValue.getHdId());
                boolean isUHD = la.k.a(currentItemId, availabilityValue.getUhdId());
                boolean is3D = la.k.a(currentItemId, availabilityValue.getThreedId());
                // The short label "Trailer" is used when the current item matches the HD, UHD or
                // 3D id and at least one other of those ids is set; otherwise the long label is
                // used. The 3D id counts here, so a 3D item with an HD version gets the short
                // label even though hasAlternative stays false and no switch button follows.
                String text = isHD && (availabilityValue.getUhdId() != null || availabilityValue.getThreedId() != null)
                        || isUHD && (availabilityValue.getHdId() != null || availabilityValue.getThreedId() != null)
                        || is3D && (availabilityValue.getHdId() != null || availabilityValue.getUhdId() != null) ? "Trailer"
                        : "Trailer Abspielen";
                c1.f1_2 loadingState = trailerExpanded;
                // While trailerExpanded holds true, the button is replaced by the spinner branch,
                // so no click handler exists until the state goes back to false.
                // TrailerLaunchCallback receives this same state object as loadingState.
                if ((Boolean) loadingState.getValue()) {
                    composer.c0(-1972718245);
                    q1.p_2 spinnerBoxModifier = b0.x1_2.l(modifier, 34);
                    o2.r0_2 spinnerPolicy = b0.p_2.d(q1.c_2.m, false);
                    int spinnerHash = Long.hashCode(c1.w_2.u(composer));
                    c1.w1_2 spinnerLocals = composer.A();
                    q1.p_2 spinnerMaterialized = q1.a_2.c(composer, spinnerBoxModifier);
                    q2.f_2 spinnerFactory = q2.g_2.b();
                    composer.g0();
                    if (composer.E()) {
                        composer.k(spinnerFactory);
                    } else {
                        composer.q0();
                    }
                    a5.b_2.u(composer, a5.b_2.d(composer, spinnerPolicy, composer, spinnerLocals, spinnerHash), composer, composer, spinnerMaterialized);
                    z0.v0_2.a(b0.x1_2.l(modifier, 18), accentColor, 2, 0L, 0, 0.0F, composer, 390, 56);
                    composer.r();
                    composer.s();
                } else {
                    composer.c0(-1971888592);
                    // This per-button flag is created once as FALSE and handed to
                    // TrailerClickCallback with 3. It selects the background, the border width (2
                    // versus zeroDp), and the icon and text colors.
                    Object trailerFocusValue = composer.Q();
                    if (trailerFocusValue == emptyMarker) {
                        trailerFocusValue = c1.w_2.z(Boolean.FALSE);
                        composer.n0(trailerFocusValue);
                    }
                    c1.f1_2 trailerFocused = (c1.f1_2) trailerFocusValue;
                    q1.p_2 trailerSized = b0.x1_2.s(b0.x1_2.g(modifier, 34));
                    Object trailerFocusCallback = composer.Q();
                    if (trailerFocusCallback == emptyMarker) {
                        trailerFocusCallback = new TrailerClickCallback(trailerFocused, 3);
                        composer.n0(trailerFocusCallback);
                    }
                    q1.p_2 trailerFocusable = v1.d_2.u(trailerSized, (ka.c_2) trailerFocusCallback);
                    c1.i3_2 trailerFocusState = trailerFocused;
                    float buttonRadius = 8;
                    q1.p_2 trailerStyled = v.o_2.h(v.o_2.g(u1.h.b(trailerFocusable, j0.g_2.a(buttonRadius)),
                            ((Boolean) trailerFocusState.getValue()).booleanValue() ? accentColor : x1.t_2.c(x1.b0_2.p(), 0.1F)),
                            ((Boolean) trailerFocusState.getValue()).booleanValue() ? 2 : zeroDp,
                            ((Boolean) trailerFocusState.getValue()).booleanValue() ? x1.b0_2.p() : x1.b0_2.o(), j0.g_2.a(buttonRadius));
                    wa.x_2 scope = trailerLauncher;
                    boolean scopeChanged = composer.h(scope);
                    g9.j_2 trailerSource = this.favoriteToggle;
                    // The checks include the trailer key and seriesState, so a new key or a new
                    // series state always yields a new launch callback.
                    boolean trailerInvalid = scopeChanged | composer.h(trailerSource) | composer.f(trailer) | composer.h(ctx) | composer.f(seriesState) | composer.h(nav);
                    Object trailerAction = composer.Q();
                    if (trailerInvalid || trailerAction == emptyMarker) {
                        trailerAction = new TrailerLaunchCallback(scope, loadingState, trailerSource, trailer, ctx, nav, seriesState, itemState, 1);
                        composer.n0(trailerAction);
                    }
                    q1.p_2 trailerButtonModifier = b0.b_2.u(v.o_2.o(v.o_2.k(trailerStyled, false, null, (ka.a_2) trailerAction, 15), false, null, 3), smallGap,
                            0.0F, 2);
                    b0.t1_2 trailerRowPolicy = b0.r1_2.a(arrangementStart, centerAlign, composer, 48);
                    int trailerRowHash = Long.hashCode(c1.w_2.u(composer));
                    c1.w1_2 trailerRowLocals = composer.A();
                    q1.p_2 trailerRowMaterialized = q1.a_2.c(composer, trailerButtonModifier);
                    q2.f_2 trailerRowFactory = q2.g_2.b();
                    composer.g0();
                    if (composer.E()) {
                        composer.k(trailerRowFactory);
                    } else {
                        composer.q0();
                    }
                    c1.w_2.w(composer, a5.b_2.c(composer, trailerRowPolicy, composer, trailerRowLocals, trailerRowHash), q2.g_2.c());
                    c1.w_2.B(composer, q2.g_2.a());
                    c1.w_2.F(composer, trailerRowMaterialized, q2.g_2.e());
                    d2.f_2 trailerIcon = p4.h.x();
                    long trailerIconTint = ((Boolean) trailerFocusState.getValue()).booleanValue() ? x1.b0_2.m() : x1.b0_2.p();
                    z0.e0_2.b(trailerIcon, null, b0.x1_2.l(modifier, 18), trailerIconTint, composer, 432, 0);
                    b0.b_2.f(composer, b0.x1_2.o(modifier, buttonRadius));
                    long trailerTextColor = ((Boolean) trailerFocusState.getValue()).booleanValue() ? x1.b0_2.m() : x1.b0_2.p();
                    long trailerFontSize = na.a_2.A(13);
                    f3.l_2 trailerWeight = b5.j_2.B();
                    k0.s_2.c(text, null, new b3.m0_2(trailerTextColor, trailerFontSize, trailerWeight, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer, 0,
                            1018);
                    composer.r();
                    composer.s();
                }
                composer.s();
            } else {
                composer.c0(-1966522399);
                composer.s();
            }
            // Switch to the other quality version
            if (availabilityValue != null && hasAlternative) {
                // The switch is drawn only when hasAlternative holds. Its availabilityValue check
                // is repeated so the getters below never run on null.
                composer.c0(-1966120794);
                boolean isHdItem = la.k.a(currentItemId, availabilityValue.getHdId());
                // When isHdItem is false, the item must be the UHD version, because hasAlternative
                // rules out every other case; targetId is then the HD id. Example: itemId "b",
                // hdId "a", uhdId "b" gives targetId "a" and label "HD".
                String targetId = isHdItem ? availabilityValue.getUhdId() : availabilityValue.getHdId();
                if (isHdItem) {
                    switchLabel = "UHD";
                }
                // This button keeps its own flag, separate from the trailer button's, so the two
                // are styled independently.
                Object switchFocusValue = composer.Q();
                if (switchFocusValue == emptyMarker) {
                    switchFocusValue = c1.w_2.z(Boolean.FALSE);
                    composer.n0(switchFocusValue);
                }
                c1.f1_2 hdExpanded = (c1.f1_2) switchFocusValue;
                float switchRadius = 8;
                q1.p_2 switchSized = b0.x1_2.s(b0.x1_2.g(b0.b_2.w(modifier, switchRadius, 0.0F, 0.0F, 0.0F, 14), 34));
                Object switchFocusCallback = composer.Q();
                if (switchFocusCallback == emptyMarker) {
                    switchFocusCallback = new TrailerClickCallback(hdExpanded, 4);
                    composer.n0(switchFocusCallback);
                }
                q1.p_2 switchBackground = v.o_2.g(u1.h.b(v1.d_2.u(switchSized, (ka.c_2) switchFocusCallback), j0.g_2.a(switchRadius)),
                        ((Boolean) hdExpanded.getValue()).booleanValue() ? accentColor : x1.t_2.c(x1.b0_2.p(), 0.1F));
                float hdBorderWidth = ((Boolean) hdExpanded.getValue()).booleanValue() ? 2 : zeroDp;
                long hdBorderColor = ((Boolean) hdExpanded.getValue()).booleanValue() ? x1.b0_2.p() : x1.b0_2.o();
                c1.i3_2 hdFocusState = hdExpanded;
                q1.p_2 hdModifier = v.o_2.h(switchBackground, hdBorderWidth, hdBorderColor, j0.g_2.a(switchRadius));
                boolean targetChanged = composer.f(targetId);
                k7.a0_2 urlBuilder = this.mediaUrlBuilder;
                // All five DetailClickAction inputs are checked, including the whole availability
                // object. A new availability response therefore rebuilds the switch callback.
                boolean switchInvalid = targetChanged | composer.h(urlBuilder) | composer.g(isHdItem) | composer.f(currentItemId) | composer.f(availabilityValue);
                Object switchAction = composer.Q();
                if (switchInvalid || switchAction == emptyMarker) {
                    switchAction = new DetailClickAction(targetId, urlBuilder, isHdItem, currentItemId, availabilityValue);
                    composer.n0(switchAction);
                }
                q1.p_2 hdButtonModifier = b0.b_2.u(v.o_2.o(v.o_2.k(hdModifier, false, null, (ka.a_2) switchAction, 15), false, null, 3), smallGap, 0.0F,
                        2);
                b0.t1_2 hdRowPolicy = b0.r1_2.a(arrangementStart, centerAlign, composer, 48);
                int hdRowHash = Long.hashCode(c1.w_2.u(composer));
                c1.w1_2 hdRowLocals = composer.A();
                q1.p_2 hdRowMaterialized = q1.a_2.c(composer, hdButtonModifier);
                q2.f_2 hdRowFactory = q2.g_2.b();
                composer.g0();
                if (composer.E()) {
                    composer.k(hdRowFactory);
                } else {
                    composer.q0();
                }
                c1.w_2.w(composer, a5.b_2.c(composer, hdRowPolicy, composer, hdRowLocals, hdRowHash), q2.g_2.c());
                c1.w_2.B(composer, q2.g_2.a());
                c1.w_2.F(composer, hdRowMaterialized, q2.g_2.e());
                d2.f_2 hdIcon = p3.a_2.A();
                // While the flag is false, the icon color tells the versions apart. HD items get
                // the same fixed color value as the 4K badge; UHD items get the plain color.
                long tint = ((Boolean) hdFocusState.getValue()).booleanValue() ? x1.b0_2.m()
                        : isHdItem ? x1.b0_2.e(4294956800L) : x1.b0_2.p();
                z0.e0_2.b(hdIcon, null, b0.x1_2.l(modifier, 18), tint, composer, 432, 0);
                b0.b_2.f(composer, b0.x1_2.o(modifier, switchRadius));
                long textColor = ((Boolean) hdFocusState.getValue()).booleanValue() ? x1.b0_2.m() : x1.b0_2.p();
                long hdFontSize = na.a_2.A(13);
                f3.l_2 hdWeight = b5.j_2.B();
                k0.s_2.c(switchLabel, null, new b3.m0_2(textColor, hdFontSize, hdWeight, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer, 0, 1018);
                composer.r();
                composer.s();
            } else {
                composer.c0(-1963142655);
                composer.s();
            }
            composer.r();
            composer.r();
            b0.b_2.f(composer, b0.x1_2.o(modifier, 60));
            if (!(1.0F > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero");
            }
            // Title + metadata + overview
            b0.x0 weightModifier = new b0.x0(1.0F, true);
            b0.w_2 infoColumnPolicy = b0.v_2.a(arrangementTop, q1.c_2.u, composer, 0);
            int infoColumnHash = Long.hashCode(c1.w_2.u(composer));
            c1.w1_2 infoColumnLocals = composer.A();
            q1.p_2 infoColumnMaterialized = q1.a_2.c(composer, weightModifier);
            q2.f_2 infoColumnFactory = q2.g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.k(infoColumnFactory);
            } else {
                composer.q0();
            }
            c1.w_2.F(composer, infoColumnPolicy, q2.g_2.d());
            c1.w_2.F(composer, infoColumnLocals, q2.g_2.f());
            a5.b_2.u(composer, infoColumnHash, composer, composer, infoColumnMaterialized);
            SeriesFullDetailsResponse networkDetails = DetailUtils.getSeriesDetails(seriesState);
            List<BackendNetwork> networks;
            BackendNetwork logo;
            if (networkDetails != null && (networks = networkDetails.getNetworks()) != null) {
                logo = (BackendNetwork) y9.l_2.e0(networks);
            } else {
                logo = null;
            }
            // The network row is skipped when there are no series details, when the network list
            // is null, or when e0 yields null. A network whose logo_path is null or empty is
            // skipped as well; no text is shown in its place.
            if (logo == null) {
                composer.c0(-1164323555);
                composer.s();
            } else {
                composer.c0(-1164323554);
                String logoPath = logo.getLogo_path();
                if (logoPath != null && logoPath.length() != 0) {
                    composer.c0(-2020636616);
                    String logoUrl = n.z_2.k("https://image.tmdb.org/t/p/w200", logo.getLogo_path());
                    String networkName = logo.getName();
                    q1.p_2 logoModifier = u1.h.a(b0.x1_2.g(modifier, 30), 1.0F);
                    long logoTint = x1.b0_2.e(4294940672L);
                    x1.l_2 colorFilter = new x1.l_2(logoTint, 5);
                    e8.n_2.b(logoUrl, networkName, logoModifier, o2.h.b, 0.0F, colorFilter, composer, 102236544, 3768);
                    b0.b_2.f(composer, b0.x1_2.g(modifier, smallGap));
                    composer.s();
                } else {
                    composer.c0(-2019615073);
                    composer.s();
                }
                composer.s();
            }
            SeriesFullDetailsResponse titleDetails = DetailUtils.getSeriesDetails(seriesState);
            String fallbackYear = "";
            String displayTitle;
            // The title is chosen in this order: series title, then item name, then "". The empty
            // string is still rendered, so the spacing below keeps its place.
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
            long titleColor = x1.b0_2.p();
            long titleFontSize = na.a_2.A(26);
            f3.l_2 titleWeight = f3.l_2.p;
            long titleLetterSpacing = na.a_2.A(-1);
            b3.m0_2 titleStyle = new b3.m0_2(titleColor, titleFontSize, titleWeight, titleLetterSpacing, null, 0, 0L, 16777080);
            k0.s_2.c(displayTitle, v.o_2.o(v1.d_2.k(modifier, scrollState), false, null, 3), titleStyle, null, 0, false, 0, 0, composer, 384, 1016);
            b0.b_2.f(composer, b0.x1_2.g(modifier, mediumSize));
            b0.t1_2 metaPolicy = b0.r1_2.a(b0.h.g(mediumSize), centerAlign, composer, 54);
            int metaHash = Long.hashCode(c1.w_2.u(composer));
            c1.w1_2 metaLocals = composer.A();
            q1.p_2 metaMaterialized = q1.a_2.c(composer, modifier);
            q2.f_2 metaFactory = q2.g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.k(metaFactory);
            } else {
                composer.q0();
            }
            a5.b_2.u(composer, a5.b_2.c(composer, metaPolicy, composer, metaLocals, metaHash), composer, composer, metaMaterialized);
            SeriesFullDetailsResponse ratingDetails = DetailUtils.getSeriesDetails(seriesState);
            String voteAverage;
            Number rating;
            // No rating chip appears when vote_average is null or when ta.n_2.G returns null for
            // it. Values at or below zero are also hidden, so a score of 0 looks the same as no
            // score.
            if (ratingDetails != null && (voteAverage = ratingDetails.getVote_average()) != null) {
                rating = ta.n_2.G(voteAverage);
            } else {
                rating = null;
            }
            if (rating == null) {
                composer.c0(92031899);
                composer.s();
            } else {
                composer.c0(92031900);
                double ratingValue = rating.doubleValue();
                if (ratingValue > 0.0) {
                    composer.c0(-1388041252);
                    long ratingBackground = x1.b0_2.e(4294296856L);
                    float ratingPadding = 8;
                    q1.p_2 ratingModifier = b0.b_2.t(v.o_2.f(modifier, ratingBackground, j0.g_2.a(ratingPadding)), ratingPadding, 2);
                    o2.r0_2 ratingPolicy = b0.p_2.d(topStart, false);
                    int ratingHash = Long.hashCode(c1.w_2.u(composer));
                    c1.w1_2 ratingLocals = composer.A();
                    q1.p_2 ratingMaterialized = q1.a_2.c(composer, ratingModifier);
                    q2.f_2 ratingFactory = q2.g_2.b();
                    composer.g0();
                    if (composer.E()) {
                        composer.k(ratingFactory);
                    } else {
                        composer.q0();
                    }
                    a5.b_2.u(composer, a5.b_2.d(composer, ratingPolicy, composer, ratingLocals, ratingHash), composer, composer, ratingMaterialized);
                    // The rating gets one decimal: 7.25 gives "★ 7.3" and 8 gives "★ 8.0". The
                    // decimal separator follows the default locale, so a German locale prints "★
                    // 7,3".
                    String ratingText = String.format("\u2605 %.1f",
                            Arrays.copyOf(new Object[]{Double.valueOf(ratingValue)}, 1));
                    long ratingTextColor = x1.b0_2.m();
                    long ratingFontSize = na.a_2.A(14);
                    f3.l_2 ratingWeight = b5.j_2.B();
                    k0.s_2.c(ratingText, null, new b3.m0_2(ratingTextColor, ratingFontSize, ratingWeight, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer,
                            384, 1018);
                    composer.r();
                    composer.s();
                } else {
                    composer.c0(-1387182118);
                    composer.s();
                }
                composer.s();
            }
            SeriesFullDetailsResponse yearDetails = DetailUtils.getSeriesDetails(seriesState);
            Integer seriesYear;
            String year;
            // The year is chosen in this order: series year, then the item's productionYear, then
            // "". infoText is still called with "" when neither exists.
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
            DetailUtils.infoText(year, composer, 0);
            JellyfinItemDetailFull officialRatingItem = DetailUtils.getItemDetails(itemState);
            String officialRating;
            // With no item details, or no official rating, the fixed text "FSK ?" is shown instead
            // of leaving a gap in the row.
            if (officialRatingItem == null || (officialRating = officialRatingItem.getOfficialRating()) == null) {
                officialRating = "FSK ?";
            }
            DetailUtils.infoText(officialRating, composer, 0);
            composer.r();
            b0.b_2.f(composer, b0.x1_2.g(modifier, mediumSize));
            b0.t1_2 genrePolicy = b0.r1_2.a(b0.h.g(8), centerVertically, composer, 6);
            int genreHash = Long.hashCode(c1.w_2.u(composer));
            c1.w1_2 genreLocals = composer.A();
            q1.p_2 genreMaterialized = q1.a_2.c(composer, modifier);
            q2.f_2 genreFactory = q2.g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.k(genreFactory);
            } else {
                composer.q0();
            }
            a5.b_2.u(composer, a5.b_2.c(composer, genrePolicy, composer, genreLocals, genreHash), composer, composer, genreMaterialized);
            SeriesFullDetailsResponse genreDetails = DetailUtils.getSeriesDetails(seriesState);
            List<BackendGenre> genreList;
            List list;
            // No genre line appears when series details or their genre list are missing. The list
            // passes through y9.l_2.w0 with 3 before it is joined.
            if (genreDetails != null && (genreList = genreDetails.getGenres()) != null) {
                list = y9.l_2.w0(3, genreList);
            } else {
                list = null;
            }
            String genres;
            if (list == null) {
                composer.c0(774416141);
                composer.s();
                genres = null;
            } else {
                composer.c0(-1914681484);
                Object genreMapper = composer.Q();
                if (genreMapper == emptyMarker) {
                    genreMapper = new GenreNameMapper(26);
                    composer.n0(genreMapper);
                }
                // Mapped names are joined with a bullet that has two spaces on each side. Example:
                // names A and B become "A  •  B".
                genres = y9.l_2.j0(list, "  \u2022  ", null, null, (ka.c_2) genreMapper, 30);
                composer.s();
            }
            if (genres == null) {
                composer.c0(774495253);
                composer.s();
            } else {
                composer.c0(774495254);
                long genreColor = x1.t_2.e;
                long genreFontSize = na.a_2.A(15);
                k0.s_2.c(genres, null, new b3.m0_2(genreColor, genreFontSize, null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer, 384,
                        1018);
                composer.s();
            }
            composer.r();
            b0.b_2.f(composer, b0.x1_2.g(modifier, largeGap));
            // Series overview first, then the item's own overview, then a placeholder text
            SeriesFullDetailsResponse overviewDetails = DetailUtils.getSeriesDetails(seriesState);
            String overview;
            if (overviewDetails != null) {
                overview = overviewDetails.getOverview();
            } else {
                overview = null;
            }
            String description;
            // A series overview that is null or matched by ta.h.a0 falls through to the item
            // overview. The placeholder text is used only when the item overview is also null or
            // matched, so it never hides real text from either source.
            if (overview != null && !ta.h.a0(overview)) {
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
                if (itemOverview == null || ta.h.a0(itemOverview)) {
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
            // The overview box is drawn only for a non-null, non-empty description; otherwise only
            // the empty branch runs.
            if (description != null && description.length() != 0) {
                composer.c0(-1159549771);
                q1.p_2 overviewModifier = b0.x1_2.h(b0.x1_2.e(modifier, 0.95F), Float.NaN, 160);
                o2.r0_2 overviewPolicy = b0.p_2.d(topStart, false);
                int overviewHash = Long.hashCode(c1.w_2.u(composer));
                c1.w1_2 overviewLocals = composer.A();
                q1.p_2 overviewMaterialized = q1.a_2.c(composer, overviewModifier);
                q2.f_2 overviewFactory = q2.g_2.b();
                composer.g0();
                if (composer.E()) {
                    composer.k(overviewFactory);
                } else {
                    composer.q0();
                }
                c1.w_2.w(composer, a5.b_2.d(composer, overviewPolicy, composer, overviewLocals, overviewHash), q2.g_2.c());
                c1.w_2.B(composer, q2.g_2.a());
                c1.w_2.F(composer, overviewMaterialized, q2.g_2.e());
                DetailUtils.overviewText(null, description, x1.t_2.c(x1.b0_2.p(), 0.7F), na.a_2.A(17), na.a_2.A(13), composer, 28032);
                composer.r();
                composer.s();
            } else {
                composer.c0(-1158781932);
                composer.s();
            }
            composer.r();
            composer.r();
        } else {
            composer.W();
        }
        return x9.a0_2.a;
    }
}
