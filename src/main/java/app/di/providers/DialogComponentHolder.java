/*
 * Bundles three values fixed at construction so that RequestManagerProvider, LayoutParamsProvider
 * and LayoutInflaterProvider can each expose one of them from the same holder.
 */
package app.di.providers;

import android.app.Application;

import layout.LayoutConfig;
import model.DisplayContent;

public final class DialogComponentHolder {
    public final DisplayContent requestManagerHolder;
    public final LayoutConfig layoutParams;
    public final Application application;

    public DialogComponentHolder(DisplayContent requestManagerHolder,
                                 LayoutConfig layoutParams, Application application) {
        this.requestManagerHolder = requestManagerHolder;
        this.layoutParams = layoutParams;
        this.application = application;
    }
}
