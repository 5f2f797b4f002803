/*
 * Installs the bundled player core from app assets into a jw_core directory on a background thread
 * and reports the outcome to an InstallCallback. doInBackground first deletes leftover jw_tmp_
 * directories, then reinstalls only when a flag is set, the core is absent, or the version saved
 * in jw-prefs differs from the requested one. A new copy is built in a staging directory, the old
 * core is moved aside under a .tmp name, and the new one is renamed into place, with rollback on
 * failure. onPostExecute turns the InstallResult into exactly one callback call.
 */
package install;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.sydarix.tvaplus.R;

import java.io.File;
import java.io.IOException;

import app.util2.MiscUtils;

public final class CoreInstallTask extends AsyncTask {

    public final InstallCallback callback;
    public final Context appContext;
    public final String installDir;
    public final String version;
    /**
     * Bit flags set during doInBackground; bit 1 marks that a reinstall was attempted.
     * onPostExecute passes them to onFailure.
     */
    public byte status = 0;

    public CoreInstallTask(Context context, String installDir, String version, InstallCallback callback) {
        this.appContext = context;
        this.installDir = installDir;
        this.version = version;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] objs) {
        File installRoot;
        String installDir = this.installDir;

        installRoot = new File(installDir);
        if (installRoot.exists()) {

            // Remove temporary directories left over from earlier installs
            for(File tmpDir : installRoot.listFiles()) {
                // Only directories with the jw_tmp_ prefix are removed; these are the staging
                // directories this task creates, so a copy interrupted earlier is cleared on the
                // next run.
                if(tmpDir.isDirectory() && tmpDir.getName().startsWith("jw_tmp_")) {

                    MiscUtils.deleteRecursively(tmpDir);
                }
            }
        }
        String coreDir = io.piano.android.cxense.model.a_2.l(installDir, "/jw_core");
        Context context = this.appContext;
        // Version recorded after the last successful swap; compared with the requested version
        // below.
        String installedVersion = context.getSharedPreferences("jw-prefs", 0).getString("version", "");
        installRoot = new File(coreDir);
        // Any one of the three conditions forces a reinstall; otherwise the existing core is kept
        // and the task goes straight to the code -1 result.
        if(com.longtailvideo.jwplayer.a_2.b || !installRoot.exists() || !TextUtils.equals(this.version, installedVersion)) {

            status = (byte) (status | 1);
            // The staging name ends with the current time in milliseconds, so repeated runs get
            // distinct directories.
            String installPath = io.piano.android.cxense.model.a_2.t(installDir, "/jw_tmp_").append(System.currentTimeMillis()).toString();
            installRoot = new File(installPath);
            if(!installRoot.mkdirs()) {

                // Codes 3, 4 and 5 tell which step failed; all three carry the same copy-error
                // message.
                return new InstallResult(3, context.getString(R.string.first_run_file_copy_error));
            }
            String[] copyPaths = new String[]{"com/longtailvideo/android", "com/longtailvideo/player"};
            int i = 0;
            // i advances only after a successful copy; any IOException aborts the install and
            // removes the partial staging directory.
            while(i < 2) {
                String copyPath = copyPaths[i];
                try {

                    MiscUtils.copyAssetsDir(context, copyPath, "", installPath);
                    ++i;
                } catch (IOException e) {

                    e.printStackTrace();
                    MiscUtils.deleteRecursively(installRoot);
                    return new InstallResult(5, context.getString(R.string.first_run_file_copy_error));
                }
            }
            // The old core is renamed rather than deleted first, so it can be put back if the swap
            // fails.
            File previousCore = new File(coreDir);
            if (previousCore.exists()) {

                File renamed = new File(io.piano.android.cxense.model.a_2.l(coreDir, ".tmp"));
                if (!previousCore.renameTo(renamed)) {

                    MiscUtils.deleteRecursively(installRoot);
                    return new InstallResult(4, context.getString(R.string.first_run_file_copy_error));
                }
                previousCore = renamed;
            }
            else {

                previousCore = null;
            }
            // On success the moved-aside copy is deleted and the new version is saved; the version
            // is saved only here, so a failed install is tried again on the next run.
            if (new File(installPath).renameTo(new File(coreDir))) {

                if(previousCore != null) {

                    MiscUtils.deleteRecursively(previousCore);
                }
                this.appContext.getSharedPreferences("jw-prefs", 0).edit().putString("version", this.version).apply();
            } else {

                // Restore the previous core when the new one could not be moved in place
                if(previousCore != null) {

                    previousCore.renameTo(new File(coreDir));
                }
                MiscUtils.deleteRecursively(installRoot);
                return new InstallResult(4, context.getString(R.string.first_run_file_copy_error));
            }
        }
        // -1 is returned both after a completed reinstall and when the core is already current;
        // status bit 1 tells them apart.
        return new InstallResult(-1, "");
    }

    @Override
    public final void onPostExecute(Object obj) {
        InstallResult installResult = (InstallResult)obj;
        // A cancelled task delivers no callback.
        if(!isCancelled()) {

            int code = installResult.code;
            InstallCallback run;
            // Code -1 goes to onFailure with the status flags; every error code goes to onResult
            // with its message.
            if (code == -1) {

                run = this.callback;
                run.onFailure(status);
            } else {

                run = this.callback;
                run.onResult(installResult);
            }
        }
    }
}
