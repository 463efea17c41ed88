/*
 * Builds the optimized form of a dex file off the calling thread by loading it into the given
 * directory, then calls back into the owning manager and records an update_done flag in the
 * ACCS_SDK preferences.
 */
package com.taobao.accs.dexopt;

import android.content.SharedPreferences;

import com.taobao.accs.utl.ALog;

final class DexOptThread
extends Thread {
    final String dexPath;
    final AccsDexManager owner;
    final String optimizedDirectory;

    DexOptThread(AccsDexManager accsDexManager, String dexPath, String optimizedDirectory) {
        this.owner = accsDexManager;
        this.dexPath = dexPath;
        this.optimizedDirectory = optimizedDirectory;
    }

    @Override
    public final void run() {
        // Loading the dex once makes the runtime write its optimized form
        new AccsDexManager.DexClassLoaderCompat(this.dexPath, this.optimizedDirectory, null, AccsDexManager.class.getClassLoader());
        ALog.d("ACCSClassLoader", "dexOpt done");
        AccsDexManager.access$9700(this.owner);
        // Mode 0 keeps the preferences private to the app, and apply() saves the flag
        // asynchronously. The flag is only set if the load and the owner call above finish without
        // throwing.
        SharedPreferences.Editor editor = this.owner.context.getSharedPreferences("ACCS_SDK", 0).edit();
        editor.putBoolean("update_done", true);
        editor.apply();
    }
}
