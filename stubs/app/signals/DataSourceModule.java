// Stand-in for the Dagger module that creates the data source of the Google Mobile Ads SDK (not served).
package app.signals;

public interface DataSourceModule {
    DataSource create();
}
