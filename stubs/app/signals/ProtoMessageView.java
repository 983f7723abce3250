// Stand-in for protobuf-lite's MessageLiteOrBuilder as used of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface ProtoMessageView {
}
