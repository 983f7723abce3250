// Stand-in for protobuf's ByteString (protobuf-lite is not on the class path); only named.
package app.signals;

public final class ByteData {
}
