// Stand-in for the update-app library's check callback (com.vector.update_app), which no registry
// serves: with a new version it shows the update dialog, with none it does nothing.
package com.vector.update_app;

public class g {
    protected void hasNewApp(d_2 update, f manager) {
        manager.showDialog();
    }

    protected void noNewApp(String answer) {
    }
}
