// Stand-in for the maker's SDK permission helper: maps its own permission names to Android's and
// hands the request on to utilcode's PermissionUtils.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static class Builder {
        private final String[] mPermissions;
        private String mDesc;
        private ACallback mCallback;

        private Builder(String[] permissions) {
            mPermissions = permissions;
        }

        public Builder reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            List<String> real = new ArrayList<>();
            for (String permission : mPermissions) {
                if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                    real.add(permission);
                } else if (Build.VERSION.SDK_INT >= 33) {
                    real.add(Manifest.permission.READ_MEDIA_IMAGES);
                    real.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    real.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
            PermissionUtils.permission(real.toArray(new String[0])).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    if (mCallback != null) {
                        mCallback.onGranted();
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    // The description tells the user why the refused permission is needed.
                    if (!TextUtils.isEmpty(mDesc)) {
                        ToastUtils.showShort(mDesc);
                    }
                    if (mCallback != null) {
                        mCallback.onDenied(!deniedForever.isEmpty());
                    }
                }
            }).request();
        }
    }

    public static abstract class ACallback {
        public void onGranted() {
        }

        public void onDenied(boolean needGoSettings) {
        }
    }
}
