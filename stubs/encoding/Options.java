// Stand-in for Glide's Options (com.bumptech.glide.load.Options) as the copied ByteBufferEncoder names it; unused there.
package encoding;

public final class Options {
}
