// Stand-in for R8's outlined `new StringBuilder(String)` helper, which the copied Lottie point parser in AppBootstrap
// calls under this name (androidx.activity has no such class).
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
