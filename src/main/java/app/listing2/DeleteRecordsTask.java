/*
 * Deletes the selected audio records of a listing screen as a coroutine step, and holds the static
 * deleteRecords helper that the music listing task also calls. invoke builds a new instance
 * through create and runs invokeSuspend once. invokeSuspend deletes first, then hands the adapter
 * update to the UI thread, since views may only be changed on the main thread.
 */
package app.listing2;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sound.recorder.widget.db.AppDatabase;
import sound.recorder.widget.db.AudioRecord;
import sound.recorder.widget.ui.activity.ListingActivity;

/**
 * Coroutine body (a suspend lambda) launched by the delete button of ListingActivity: removes the
 * selected records from the database and their files, then shows the records left.
 */
public final class DeleteRecordsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ListingActivity activity;
    public final List<AudioRecord> selected;

    public DeleteRecordsTask(ListingActivity activity, List<AudioRecord> selected, Continuation<Object> completion) {
        super(2, completion);
        this.activity = activity;
        this.selected = selected;
    }

    /**
     * Deletes the rows first, then each file; a file that is already gone is skipped.
     */
    public static void deleteRecords(Context context, List<AudioRecord> selected) {
        // One blocking DAO call removes every selected row by id in one transaction; an empty list
        // deletes nothing, and the loop below then has no files to touch.
        AppDatabase.getDatabase(context).audioRecordDao().delete(selected);
        for (AudioRecord record : selected) {
            // The boolean result of delete is not checked, so a file that cannot be removed raises
            // no error and the remaining files are still tried.
            new File(record.filePath).delete();
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DeleteRecordsTask(activity, selected, (Continuation<Object>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DeleteRecordsTask) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        deleteRecords(activity, selected);
        // The click already left only the unselected records in audioRecords.
        activity.runOnUiThread(() -> activity.audioRecorderAdapter.setItems(activity.audioRecords));
        return Unit.INSTANCE;
    }
}
