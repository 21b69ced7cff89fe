/*
 * Dispatches on kind to one of a few control actions on target. Kind 4 restarts a stream out of
 * backoff. Kind 3 runs an index backfill pass that reschedules itself. Kind 1 hands a HostTask to
 * a TaskHost's executor. Kinds 0 and 2 call straight into target, and any other value goes to
 * default.
 */
package app.runnables;

import async.TaskQueue;

import checks.Assertions;

import com.google.android.material.timepicker.d_2;
import com.ironsource.xa_2;

import lambdas.Function0;

import logging.Logger;

import scheduling.HostTask;
import scheduling.TaskHost;

import store.Backfiller;

import streams.StreamBase;
import streams.StreamState;

import tasks.BackfillTask;

// Runs one of several actions on target, chosen by kind.
public final class ControlRunnable implements Runnable {
    public final int      kind;
    public final Object target;

    public ControlRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                ((Function0) target).invoke(); break;
            // Labels match by value, not position, so default is taken only for kinds other than 0
            // to 4.
            default:
                xa_2.G((xa_2) target); break;
            case 4:
                StreamBase stream =  (StreamBase) target;
                // Precondition: the stream is still in Backoff. State is reset to Initial before
                // start is called, and the check after it requires start to leave the stream
                // started.
                Assertions.check(stream.state == StreamState.Backoff, "State should still be backoff but was %s", stream.state);
                stream.state = StreamState.Initial;
                stream.start();
                Assertions.check(stream.isStarted(), "Stream should have started");
                break;
            case 3:
                Backfiller.Scheduler scheduler = (Backfiller.Scheduler) target;
                Backfiller backfiller = scheduler.this$0;

                BackfillTask backfillTask = new BackfillTask(backfiller);
                // The backfill runs inside a persistence transaction, and its result is read as
                // the count of documents written.
                int count = (int) backfiller.persistence.runTransaction("Backfill Indexes", backfillTask);
                Logger.log(1, "IndexBackfiller", "Documents written: %s", count);
                // Queues a fresh kind-3 runnable on the same scheduler, so backfill repeats every
                // backfillDelay. If the pass throws, this line is never reached and the chain
                // stops.
                scheduler.queue.enqueueAfterDelay(TaskQueue.TimerId.INDEX_BACKFILL, Backfiller.backfillDelay, new ControlRunnable(scheduler, 3));
                break;
            case 2:
                ((d_2) target).h();
                break;
            case 1:
                TaskHost ecid = (TaskHost) target;
                // The HostTask is built here but runs on the host's executor, not on this thread.
                HostTask reindexRunnable = new HostTask(ecid);
                ecid.executor.execute(reindexRunnable); break;
        }
    }
}
