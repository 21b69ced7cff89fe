/*
 * Looks up the system LayoutInflater through the Application stored in a DialogComponentHolder on
 * each get(), casting the service result and checking it for null; a null application makes the
 * lookup throw NullPointerException.
 */
package app.di.providers;

import android.content.Context;
import android.view.LayoutInflater;

import checks.Checks;
import provision.ValueProvider;

public final class LayoutInflaterProvider implements ValueProvider {
    public final DialogComponentHolder holder;

    public LayoutInflaterProvider(DialogComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        LayoutInflater layoutInflater = (LayoutInflater) this.holder.application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Checks.checkNotNull(layoutInflater);
        return layoutInflater;
    }
}
