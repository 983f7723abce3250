// Stand-in for the type of kotlinx.coroutines.Dispatchers.INSTANCE, read only to initialise it.
package scheduling;

public final class Tags {
}
