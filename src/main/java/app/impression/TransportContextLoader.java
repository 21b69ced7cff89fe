/*
 * Every callback here picks its behaviour from the kind given to the constructor, so one class
 * serves as several handlers. accept logs a write failure for kind 0 and passes a cache message on
 * for any other kind. apply reads transport contexts for kind 2, tests a cursor for rows for kind
 * 3, and returns NoValue.INSTANCE otherwise. Feature checks only ever set
 * Instrumentation.flagEnabled to true.
 */
package app.impression;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.List;

import eventstore.EventDatabase;
import features.FeatureGate;
import functions.Handler;
import functions.Operation;
import instrument.Instrumentation;
import streams.NoValue;
import transport.PayloadFormat;
import unnamed.ContextRowReader;

public final class TransportContextLoader implements ResultBuilder, FeatureGate.Callback, EventDatabase.Producer, Handler, Operation {
    public final int kind;

    public TransportContextLoader(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                Log.e("FIAM.Headless", "Impression store write failure");
                return;
            default:
                com.google.android.gms.common.internal.i0_2.q("Fetched from cache");
                return;
        }
    }

    @Override
    public BuildResult buildResult(BuildContext context) {
        return ResultBuilders.buildWith(context, ResultBuilder.Presets.Boundary.INSTANCE);
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 2:
                PayloadFormat queryFormat = EventDatabase.FORMAT;
                // The join with events keeps only transport contexts that have at least one event,
                // and distinct removes repeats of those contexts; the resulting rows are read with
                // ContextRowReader.
                return (List) EventDatabase.readCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ContextRowReader());
            case 3:
                PayloadFormat countFormat = EventDatabase.FORMAT;
                // True when the cursor holds at least one row; an empty result gives false.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            default:
                return NoValue.INSTANCE;
        }
    }

    @Override
    public void onFeatureChecked(boolean enabled) {
        if (enabled) {
            Instrumentation.flagEnabled = true;
        } else {
            Instrumentation instrumentation = Instrumentation.INSTANCE;
        }
    }
}
