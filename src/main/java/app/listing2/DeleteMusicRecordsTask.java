/*
 * Runs the delete of a music listing as a coroutine step: invoke makes a fresh copy through create
 * and calls invokeSuspend with Unit. invokeSuspend reuses DeleteRecordsTask.deleteRecords for the
 * rows and files, then posts a list refresh to the main thread. The body has no suspension point,
 * so one call runs it to the end and returns Unit.
 */
package app.listing2;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sound.recorder.widget.db.AudioRecord;
import sound.recorder.widget.ui.activity.ListingMusicActivity;

/**
 * Coroutine body (a suspend lambda) launched by the delete button of ListingMusicActivity: removes
 * the selected records and their files, then shows the records left.
 */
public final class DeleteMusicRecordsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ListingMusicActivity activity;
    public final List<AudioRecord> selected;

    public DeleteMusicRecordsTask(ListingMusicActivity activity, List<AudioRecord> selected, Continuation<Object> completion) {
        // Arity 2 matches the Function2 shape of (scope, continuation); completion is the
        // continuation that receives this lambda's result.
        super(2, completion);
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DeleteMusicRecordsTask(activity, selected, (Continuation<Object>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DeleteMusicRecordsTask) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value this step was resumed with holds a failure, so a passed-in error
        // stops the step before anything is deleted.
        ResultKt.throwOnFailure(result);
        DeleteRecordsTask.deleteRecords(activity, selected);
        // The click already left only the unselected records in audioRecords.
        activity.runOnUiThread(() -> activity.audioRecorderAdapter.setItems(activity.audioRecords));
        return Unit.INSTANCE;
    }
}
