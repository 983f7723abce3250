// Stand-in for the name() helper of Lottie's JsonReader.Token after R8 enum unboxing: hands on to Lottie's Token.
package tokens;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class TokenNames {
    public static String describe(int token) {
        return JsonReader.Token.values()[token - 1].name();
    }
}
