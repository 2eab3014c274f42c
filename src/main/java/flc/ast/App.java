/*
 * Registers this Application with utilcode's Utils right after the framework's own onCreate has
 * run.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 应用入口，初始化 utilcode
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
