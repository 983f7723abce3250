// Stand-in for the generated protobuf-lite builder of SignalState (protobuf-lite is not on the class path); building needs
// the lost schema, so it offers no setters.
package app.signals;

public final class SignalStateBuilder {
    public SignalStateBuilder(Object unused) {
    }
}
