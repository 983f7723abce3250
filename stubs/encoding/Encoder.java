// Stand-in for Glide's Encoder interface (com.bumptech.glide.load.Encoder, whose encode is renamed here).
package encoding;

import java.io.File;

public interface Encoder {
    boolean writeToFile(Object data, File file, Options options);
}
