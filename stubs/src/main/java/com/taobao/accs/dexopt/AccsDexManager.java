/*
 * Stand-in for the ACCS SDK's AccsDexManager (com.taobao.accs.dexopt), written from its one caller, the
 * first-commit file DexOptThread: the manager holds the context whose preferences record the
 * update, a class loader that loads (and so optimizes) a dex file, and access$9700, the call by
 * which the thread reports that the optimization is done.
 */
package com.taobao.accs.dexopt;

import android.content.Context;

import dalvik.system.DexClassLoader;

public class AccsDexManager {

    final Context context;
    private volatile boolean dexOptDone;

    public AccsDexManager(Context context) {
        this.context = context;
    }

    /** Records that the dex optimization has finished. */
    static void access$9700(AccsDexManager manager) {
        manager.dexOptDone = true;
    }

    /** Loads a dex file; the runtime writes its optimized form into optimizedDirectory. */
    static class DexClassLoaderCompat extends DexClassLoader {
        DexClassLoaderCompat(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
            super(dexPath, optimizedDirectory, librarySearchPath, parent);
        }
    }
}
