/*
 * An empty final subclass of StringResources that adds no members of its own.
 */
package app.wm;

import resources.StringResources;

public final class Placeholder extends StringResources {
}
