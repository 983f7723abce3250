// Stand-in for Glide's ByteBufferUtil.toFile under the name the copied ByteBufferEncoder calls: hands on to Glide.
package bytes;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class Bytes {
    public static void write(ByteBuffer buffer, File file) throws IOException {
        ByteBufferUtil.toFile(buffer, file);
    }
}
