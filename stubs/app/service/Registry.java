// Stand-in for a Google Mobile Ads SDK registry (not served); only read to initialise its holder.
package app.service;

public final class Registry {
}
