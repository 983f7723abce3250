/*
 * Joins the main-dispatcher base with the delay-dispatcher interface and adds no members.
 */
package app.handler;

import app.coroutines.DelayDispatcher;
import app.coroutines.MainDispatcherBase;

public abstract class CoroutineHandlerBase extends MainDispatcherBase implements DelayDispatcher {
}
