/*
 * Undoes one earlier registration, chosen by an integer kind. Depending on the kind it removes an
 * observer or listener from a lifecycle, registry, player, collection or component-callback list,
 * detaches an animation or child transition from a transition, or finishes transitions for a list
 * of back-stack entries. The caller fixes kind, target and listener in the constructor, and
 * Compose calls dispose when the effect that made the registration leaves composition. target and
 * listener are plain Objects cast per kind inside dispose, so a mismatched pair fails with
 * ClassCastException only at disposal, not at construction.
 */
package app.home;

import activity.RegisteredCallback;
import activity.RegisteredHandler;

import android.content.ComponentCallbacks2;
import android.content.Context;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

import java.util.List;

import kotlin.jvm.functions.Function1;

import menus.CallbackHolder;

import registry.CallbackRegistry;

import textinput.InputSession;

public final class ListenerDisposer implements DisposableEffectResult {

    // Selects which kind of registration is undone.
    public final int kind;

    /**
     * The object the registration was made on; its expected type depends on kind, for example a
     * LifecycleOwner for kind 0, a CallbackRegistry for kinds 1 and 2, or a Context for kinds 8
     * and 9.
     */
    public final Object target;

    /**
     * What was registered on target; for kind 7 it is a ComposeNavigator, and for kinds 10 to 13
     * it is an animation or child transition rather than a listener.
     */
    public final Object listener;

    public ListenerDisposer(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    /**
     * Runs exactly one branch and returns. Kinds 0 to 13 each have their own branch, and every
     * other value, negative ones included, falls to the default lifecycle-observer removal.
     */
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) this.target).getLifecycle().removeObserver((LifecycleWatcher) this.listener);
                return;
            case 1:
                ((CallbackRegistry) this.target).unregister((RegisteredCallback) this.listener);
                return;
            case 2:
                ((CallbackRegistry) this.target).unregister((RegisteredHandler) this.listener);
                return;
            case 3:
                {
                    ExoPlayer player = (ExoPlayer) this.target;
                    Player.Listener eventListener = (Player.Listener) this.listener;
                    player.removeListener(eventListener);
                    return;
                }
            case 4:
                ((InputSession) this.target).listeners.remove(this.listener);
                return;
            case 5:
                ((CallbackHolder) this.target).callbacks.remove((Function1) this.listener);
                return;
            case 6:
                ((NavBackStackEntry) this.target).getLifecycle().removeObserver((LifecycleEventObserver) this.listener);
                return;
            case 7:
                // Not a removal: reads the current list of back-stack entries from the State at
                // dispose time and reports each entry's transition as complete to the navigator;
                // an empty list does nothing.
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) this.target).getValue()) {
                    ((ComposeNavigator) this.listener).onTransitionComplete(entry);
                }
                return;
            case 8:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks2) this.listener);
                return;
            case 9:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks2) this.listener);
                return;
            case 10:
                {
                    InfiniteTransition group = (InfiniteTransition) this.target;
                    InfiniteTransition.TransitionAnimationState member = (InfiniteTransition.TransitionAnimationState) this.listener;
                    group.removeAnimation$animation_core(member);
                    return;
                }
            case 11:
                {
                    Transition transition = (Transition) this.target;
                    Transition child = (Transition) this.listener;
                    transition.removeTransition$animation_core(child);
                    return;
                }
            case 12:
                {
                    Transition transition = (Transition) this.target;
                    Transition.DeferredAnimation deferred = (Transition.DeferredAnimation) this.listener;
                    // The deferred animation's data may be null, and then there is no animation to
                    // remove from the transition, so the branch just returns.
                    Transition.DeferredAnimation.DeferredAnimationData value = deferred.getData$animation_core();
                    if (value != null) {
                        Transition.TransitionAnimationState animation = value.getAnimation();
                        transition.removeAnimation$animation_core(animation);
                    }
                    return;
                }
            case 13:
                {
                    Transition transition = (Transition) this.target;
                    Transition.TransitionAnimationState animation = (Transition.TransitionAnimationState) this.listener;
                    transition.removeAnimation$animation_core(animation);
                    return;
                }
            default:
                ((LifecycleOwner) this.target).getLifecycle().removeObserver((LifecycleEventObserver) this.listener);
                return;
        }
    }
}
