// Stand-in for a Google Mobile Ads SDK constant (not served): the value of an unset field.
package app.signals;

public final class Defaults {
    public static final int UNSET = -1;
}
