// Stand-in for the Pgyer SDK (not served by any registry): minimal working replacement of the members this app calls.
package com.pgyersdk.update;

import android.util.Log;

public class PgyUpdateManager {
    public static class Builder {
        private boolean forced;
        private boolean userCanRetry;
        private boolean deleteHistoryApk;

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            this.userCanRetry = userCanRetry;
            return this;
        }

        public Builder setDeleteHistroyApk(boolean delete) {
            this.deleteHistoryApk = delete;
            return this;
        }

        /** Runs the update check: there is no update server here, so there is never an update. */
        public void register() {
            Log.i("PgyUpdateManager", "update check (forced=" + forced + ", retry=" + userCanRetry
                    + ", deleteHistoryApk=" + deleteHistoryApk + "): no update");
        }
    }
}
