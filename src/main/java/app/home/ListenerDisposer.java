package app.home;

import activity.RegisteredCallback;
import activity.RegisteredHandler;

import anim.AnimTransition;
import anim.AnimationGroup;
import anim.ChildAnimation;
import anim.DeferredChild;
import anim.DeferredData;
import anim.GroupMember;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import functions.Lambda1;

import java.util.List;

import media.PlayerImpl;

import menus.CallbackHolder;

import navigation.BackStackEntry;

import navstate.EntryObserver;
import navstate.EntryTracker;

import observers.ScreenObserver;

import player.PlayerEventListener;

import registry.CallbackRegistry;

import resources.ConfigurationListener;
import resources.TrimMemoryListener;

import runtime.DisposeHandle;
import runtime.StateValue;

import textinput.InputSession;

/**
 * One dispose handle for many registration kinds. kind selects the case, and target and listener
 * are cast to that case's types, so a mismatch throws only when dispose runs.
 */
public final class ListenerDisposer implements DisposeHandle {

    // Selects which kind of registration is undone.
    public final int kind;

    public final Object target;

    public final Object listener;

    public ListenerDisposer(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            // Case 0 and the default make the same call on target and differ only in the listener
            // type.
            case 0:
                ((androidx.lifecycle.w_2) this.target).g().v((LifecycleWatcher) this.listener);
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
                    PlayerEventListener eventListener = (PlayerEventListener) this.listener;
                    ((PlayerImpl) player).removeListener(eventListener);
                    return;
                }
            case 4:
                ((InputSession) this.target).listeners.remove(this.listener);
                return;
            case 5:
                ((CallbackHolder) this.target).callbacks.remove((Lambda1) this.listener);
                return;
            case 6:
                ((BackStackEntry) this.target).lifecycleHolder.observers.remove((EntryObserver) this.listener);
                return;
            case 7:
                // Releases every entry in the state's list as it stands at dispose time. An empty
                // list releases nothing.
                for (BackStackEntry entry : (List<BackStackEntry>) ((StateValue) this.target).getValue()) {
                    ((EntryTracker) this.listener).store().release(entry);
                }
                return;
            case 8:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((ConfigurationListener) this.listener);
                return;
            case 9:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((TrimMemoryListener) this.listener);
                return;
            case 10:
                {
                    AnimationGroup group = (AnimationGroup) this.target;
                    GroupMember member = (GroupMember) this.listener;
                    group.animations.remove(member);
                    return;
                }
            case 11:
                {
                    AnimTransition transition = (AnimTransition) this.target;
                    AnimTransition child = (AnimTransition) this.listener;
                    transition.childTransitions.remove(child);
                    return;
                }
            case 12:
                {
                    AnimTransition transition = (AnimTransition) this.target;
                    DeferredChild deferred = (DeferredChild) this.listener;
                    DeferredData value = (DeferredData) deferred.dataState.getValue();
                    // When no data has been set there is no animation to remove, so nothing
                    // happens.
                    if (value != null) {
                        ChildAnimation animation = value.animation;
                        transition.animations.remove(animation);
                    }
                    return;
                }
            case 13:
                {
                    AnimTransition transition = (AnimTransition) this.target;
                    ChildAnimation animation = (ChildAnimation) this.listener;
                    transition.animations.remove(animation);
                    return;
                }
            default:
                ((androidx.lifecycle.w_2) this.target).g().v((ScreenObserver) this.listener);
                return;
        }
    }
}
