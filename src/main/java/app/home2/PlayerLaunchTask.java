/*
 * One suspend-lambda class holding three unrelated coroutine bodies, chosen by kind. Kind 0 reads
 * an item id and a position from an Intent, saves the playback position in the MediaViewModel and
 * refreshes the StreamingViewModel's provider. Kind 1 launches two coroutines in its receiver
 * scope for a text field's pointer input. Kind 2 writes the user name, token and user id into the
 * MutablePreferences it receives. create copies the captured fields into a fresh instance; invoke
 * calls create and then invokeSuspend once, and no branch of invokeSuspend suspends.
 */
package app.home2;

import android.content.Intent;

import androidx.compose.foundation.text.TextDragObserver;
import settings.SettingsUpdateTask;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import data.AppDatabase;

import app.player2.StreamingViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;


import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;


import kotlin.ResultKt;

import kotlin.text.StringsKt;

import androidx.datastore.preferences.core.MutablePreferences;


import androidx.compose.ui.input.pointer.PointerInputScope;

import tasks.CacheWrite;

import kotlin.Unit;

public final class PlayerLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * receiver is the only non-final field. For kinds 1 and 2, create sets it on the copy to the
     * lambda's receiver (scope or preferences); for kind 0 it holds the Intent.
     */
    public Object receiver;
    public final Object owner;
    public final Object target;
    public final Object value;

    /**
     * Kind 0 constructor: the Intent is stored as the receiver instead of being taken from
     * create's argument.
     */
    public PlayerLaunchTask(Intent intent, MediaViewModel mediaViewModel, StreamingViewModel streamingViewModel, String serverUrl, Continuation continuation) {
        super(2, continuation);
        kind = 0;
        receiver = intent;
        owner = mediaViewModel;
        target = streamingViewModel;
        value = serverUrl;
    }

    @Override
    public final Continuation create(Object receiverValue, Continuation completion) {
        // Kind 0 ignores receiverValue and carries its Intent over. The other kinds store
        // receiverValue so that invokeSuspend can read it from receiver.
        switch (kind) {
            case 0:
                return new PlayerLaunchTask((Intent) this.receiver, (MediaViewModel) owner, (StreamingViewModel) target, (String) value, completion);
            case 1:
                {
                    PlayerLaunchTask task = new PlayerLaunchTask((PointerInputScope) owner, (TextDragObserver) target, (TextFieldSelectionManager) value, completion);
                    task.receiver = receiverValue;
                    return task;
                }
            default:
                {
                    PlayerLaunchTask task = new PlayerLaunchTask((String) value, (String) owner, (String) target, completion);
                    task.receiver = receiverValue;
                    return task;
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    // Every branch of invokeSuspend returns Unit, so returning unit here gives the
                    // same result.
                    PlayerLaunchTask task = (PlayerLaunchTask) create((CoroutineScope) o, (Continuation) o1);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    PlayerLaunchTask task = (PlayerLaunchTask) create((CoroutineScope) o, (Continuation) o1);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    // For kind 2 the receiver is the MutablePreferences being edited.
                    PlayerLaunchTask task = (PlayerLaunchTask) create((MutablePreferences) o, (Continuation) o1);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object owner = this.owner;
        Object value = this.value;
        switch (kind) {
            case 0:
                {
                    MediaViewModel mediaViewModel = (MediaViewModel) owner;
                    // throwOnFailure rethrows if the resume value is a failed Result; the Unit
                    // passed by invoke passes through.
                    ResultKt.throwOnFailure(o);
                    Intent intent = (Intent) this.receiver;
                    String itemId;
                    // The id comes from the "item_id" extra and falls back to the view model's
                    // current item when the Intent or the extra is missing.
                    if (intent == null || (itemId = intent.getStringExtra("item_id")) == null) {
                        itemId = (String) mediaViewModel.currentItemId.getValue();
                    }
                    int position;
                    if (intent != null) {
                        position = intent.getIntExtra("position", -1);
                    } else {
                        position = -1;
                    }
                    // Position -1 marks a missing extra, and a blank id also skips the save. A
                    // position of 12 with id "x" stores 120000. The provider refresh below runs
                    // either way.
                    if (position != -1 && itemId != null && !StringsKt.isBlank(itemId)) {
                        mediaViewModel.updatePlaybackPosition(itemId, position * 10000L);
                    }
                    ((StreamingViewModel) target).refreshProvider((String) value);
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(o);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    // UNDISPATCHED runs each child right away in the current thread up to its
                    // first suspension, so the two start in launch order.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    PointerInputScope pointerScope;
                    // Both children share the pointer scope; the first also gets the drag
                    // observer, the second the selection manager.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, new SettingsUpdateTask(pointerScope = (PointerInputScope) owner, (TextDragObserver) target, null, 0));
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, new CacheWrite(pointerScope, (TextFieldSelectionManager) value, null, 22));
                    return unit;
                }
            default:
                {
                    MutablePreferences editor = (MutablePreferences) this.receiver;
                    ResultKt.throwOnFailure(o);
                    // Following the kind 2 constructor, value holds the user name, owner the token
                    // and target the user id.
                    editor.set(AppDatabase.USER_NAME, (String) value);
                    editor.set(AppDatabase.TOKEN, (String) owner);
                    String userId = (String) target;
                    // A null user id is stored as an empty string, never as null.
                    editor.set(AppDatabase.USER_ID, userId == null ? "" : userId);
                    return unit;
                }
        }
    }

    /**
     * Kind 2 constructor: the three strings go into value, owner and target, and invokeSuspend
     * reads them back with the same mapping.
     */
    public PlayerLaunchTask(String userName, String token, String userId, Continuation continuation) {
        super(2, continuation);
        kind = 2;
        value = userName;
        owner = token;
        target = userId;
    }

    /**
     * Always builds the kind 1 task that starts the cursor handle's drag-observer task and its tap task.
     */
    public PlayerLaunchTask(PointerInputScope pointerScope, TextDragObserver dragObserver, TextFieldSelectionManager selectionManager, Continuation continuation) {
        super(2, continuation);
        kind = 1;
        owner = pointerScope;
        target = dragObserver;
        value = selectionManager;
    }
}
