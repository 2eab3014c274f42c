// Stand-in for the maker's SDK API callback (kept under its shipped name a): the outcome of one request.
package stark.common.base;

import androidx.annotation.Nullable;

public interface a {
    void onResult(boolean success, String msg, @Nullable Object data);
}
