// Stand-in for kotlin.coroutines.CoroutineContext as this copy uses it: p folds the context's elements.
package ac;

import kotlin.jvm.functions.Function2;

public interface f_2 {
    <R> R p(R initial, Function2<? super R, Object, ? extends R> operation);
}
