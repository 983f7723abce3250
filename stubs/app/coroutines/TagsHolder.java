// Stand-in for kotlinx.coroutines.Dispatchers as read only to initialise it (Dispatchers.INSTANCE).
package app.coroutines;

import scheduling.Tags;

public final class TagsHolder {
    public static final Tags tags = new Tags();
}
