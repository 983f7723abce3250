// Stand-in for the Google Mobile Ads SDK's app set ID client (not served): the fallback client to ask when the app set
// service fails; asking is left to an implementation.
package app.appset;

import com.google.android.gms.tasks.Task;

public abstract class AppSetIdClient {
    public AppSetIdClient fallback;

    public abstract Task request();
}
