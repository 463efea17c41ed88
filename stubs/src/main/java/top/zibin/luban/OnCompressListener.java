/*
 * Stand-in for Luban (top.zibin.luban), written from the app's callers: told on the main thread when
 * compression starts, once per resulting file, and on a failure.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
