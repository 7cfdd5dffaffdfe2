// Stand-in for the support library's loader callbacks under the short name the sign-in code calls.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.aa;

public interface ct {

    /** Makes the loader for this id. */
    aa a(int id, Bundle args);

    /** The loader has finished with this data. */
    void a(aa loader, Object data);

    /** The loader is reset. */
    void a(aa loader);
}
