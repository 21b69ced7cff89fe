/*
 * Returns the DisplayContent held in DialogComponentHolder.requestManagerHolder, the same instance
 * on every get(), after passing it through Checks.checkNotNull.
 */
package app.di.providers;

import checks.Checks;
import model.DisplayContent;
import provision.ValueProvider;

public final class RequestManagerProvider implements ValueProvider {
    public final DialogComponentHolder holder;

    public RequestManagerProvider(DialogComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        DisplayContent requestManager = this.holder.requestManagerHolder;
        Checks.checkNotNull(requestManager);
        return requestManager;
    }
}
