// Stand-in for kotlinx.coroutines.CoroutineDispatcher as these copied kotlinx pieces extend it (none of its members is used).
package app.coroutines;

public abstract class Dispatcher {
}
