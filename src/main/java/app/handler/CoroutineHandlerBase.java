package app.handler;

import app.coroutines.w0_2;
import app.coroutines.x;

/**
 * Declares no members of its own.
 */
public abstract class CoroutineHandlerBase extends w0_2 implements x {
}
